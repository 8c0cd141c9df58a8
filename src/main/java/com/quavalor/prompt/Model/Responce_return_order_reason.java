/*
 * Holds a response that Gson fills with a data string and a reason list of
 * model_return_order_reason rows; the list is null when that key is missing.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_return_order_reason {

    @SerializedName("data")
    private String data;
    @SerializedName("reason")
    private ArrayList<model_return_order_reason> reason = null;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<model_return_order_reason> getReason() {
        return reason;
    }

    public void setReason(ArrayList<model_return_order_reason> reason) {
        this.reason = reason;
    }
}

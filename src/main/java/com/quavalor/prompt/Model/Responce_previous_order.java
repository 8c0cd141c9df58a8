/*
 * Holds a response that Gson fills with a data string and an order list of
 * model_previous_order_list rows; the list stays null when the order key is absent.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_previous_order {

    @SerializedName("data")
    private String data;
    @SerializedName("order")
    private ArrayList<model_previous_order_list> order = null;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<model_previous_order_list> getOrder() {
        return order;
    }

    public void setOrder(ArrayList<model_previous_order_list> order) {
        this.order = order;
    }
}

/*
 * Gson maps a JSON response onto this holder through the SerializedName keys: a data string, a
 * list of model_balnce rows and a totalbalance string.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_Create_Balnce {

    @SerializedName("data")
    private String data;
    @SerializedName("balance")
    private ArrayList<model_balnce> balance = null;

    @SerializedName("totalbalance")
    private String totalbalance;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(String totalbalance) {
        this.totalbalance = totalbalance;
    }

    public ArrayList<model_balnce> getBalance() {
        return balance;
    }

    public void setBalance(ArrayList<model_balnce> balance) {
        this.balance = balance;
    }
}

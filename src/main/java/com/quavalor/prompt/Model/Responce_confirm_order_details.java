/*
 * Gson fills both fields from the "orderid" and "orderdetail" keys. Each stays null when its key
 * is missing, so the lines need a null check before they are iterated.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson answer of orderdetail: the order id and its lines.
 */
public class Responce_confirm_order_details {

    @SerializedName("orderid")
    private String orderid;
    @SerializedName("orderdetail")
    private ArrayList<model_confirm_order_details> orderdetail;

    public String getOrderid() {
        return orderid;
    }

    public ArrayList<model_confirm_order_details> getOrderdetail() {
        return orderdetail;
    }
}

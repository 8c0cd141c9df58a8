/*
 * Holds only the order lines from the "orderdetail" key. The list is null when the answer lacks
 * that key.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson answer of supplier/orderdetail: the order lines.
 */
public class Responce_supplier_order_details {

    @SerializedName("orderdetail")
    private ArrayList<model_supplier_order_details> orderdetail;

    public ArrayList<model_supplier_order_details> getOrderdetail() {
        return orderdetail;
    }
}

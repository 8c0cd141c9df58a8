/*
 * Holds a response that Gson fills with a data string and a product list. MilkFragment checks that
 * list for null and for zero size before binding it.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_product {

    @SerializedName("data")
    private String data;
    @SerializedName("product")
    private ArrayList<model_product> product = null;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<model_product> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<model_product> product) {
        this.product = product;
    }
}

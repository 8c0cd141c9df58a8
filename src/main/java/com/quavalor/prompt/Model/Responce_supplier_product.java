/*
 * Holds a response that Gson fills with a data string and a product list of model_supplier_product
 * rows; the list stays null when that key is missing.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_supplier_product {

    @SerializedName("data")
    private String data;
    @SerializedName("product")
    private ArrayList<model_supplier_product> product = null;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<model_supplier_product> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<model_supplier_product> product) {
        this.product = product;
    }
}

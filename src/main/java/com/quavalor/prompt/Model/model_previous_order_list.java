/*
 * Holds one line of a returned order as Gson reads it: product name, price, quantity and subtotal.
 * All are strings, filled from JSON and only read back.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one returned order line.
 */
public class model_previous_order_list {

    @SerializedName("product_name")
    private String productName;
    @SerializedName("price")
    private String price;
    @SerializedName("qty")
    private String qty;
    @SerializedName("subtotal")
    private String subtotal;

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    /**
     * qty stays a string, so a quantity such as "2" is compared as text by callers.
     */
    public String getQty() {
        return qty;
    }

    public String getSubtotal() {
        return subtotal;
    }
}

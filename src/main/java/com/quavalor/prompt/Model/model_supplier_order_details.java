/*
 * Holds one line of a supplier order as Gson reads it: product, quantity, FAT and SNF readings,
 * subtotal and an editable value. Every field is a string taken as the server sent it.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one supplier order line with its FAT and SNF readings.
 */
public class model_supplier_order_details {

    /**
     * id is read from JSON but has no getter in this class.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("qty")
    private String qty;
    @SerializedName("fat")
    private String fat;
    @SerializedName("snf")
    private String snf;
    @SerializedName("subtotal")
    private String subtotal;
    /**
     * value is the only field with a setter, so it is the one the app can change after Gson fills
     * the object; every other field keeps the server's text.
     */
    @SerializedName("value")
    private String value;

    public String getProductName() {
        return productName;
    }

    public String getQty() {
        return qty;
    }

    public String getFat() {
        return fat;
    }

    public String getSnf() {
        return snf;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

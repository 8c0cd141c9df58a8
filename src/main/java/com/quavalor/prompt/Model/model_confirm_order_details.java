package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one order line. value holds the quantity edited on screen and is sent back with
 * the line id.
 */
public class model_confirm_order_details {

    /**
     * All values are kept as strings exactly as sent, so a quantity like 1.5 or an empty one
     * survives until something parses it.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("qty")
    private String qty;
    @SerializedName("subtotal")
    private String subtotal;
    /**
     * Replaced by setValue when the quantity is edited; the edited text, not the server's value,
     * is what gets confirmed.
     */
    @SerializedName("value")
    private String value;

    public String getProductName() {
        return productName;
    }

    public String getQty() {
        return qty;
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

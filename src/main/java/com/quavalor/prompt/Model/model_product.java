package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one product. value is the quantity ordered and total_amount its line total; both
 * are sent back with the product id when an order is placed.
 */
public class model_product {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("disprice")
    private String disprice;
    @SerializedName("qty")
    private String qty;
    /**
     * value and total_amount are the only settable fields and carry the user's choice back.
     * Example: value "3" at price "120" gives total_amount "360.0".
     */
    @SerializedName("value")
    private String value;
    @SerializedName("total_amount")
    private String total_amount;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDisprice() {
        return disprice;
    }

    public String getQty() {
        return qty;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}

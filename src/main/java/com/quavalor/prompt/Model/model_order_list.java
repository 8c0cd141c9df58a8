/*
 * Holds one order as Gson reads it from a JSON object: its id, order number, date, total quantity
 * and final total. All are kept as strings and are only read back through getters.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one order in a list.
 */
public class model_order_list {

    @SerializedName("id")
    private String id;
    @SerializedName("orderno")
    private String orderno;
    @SerializedName("orderdate")
    private String orderdate;
    @SerializedName("totalqty")
    private String totalqty;
    /**
     * finaltotal is held as text, so callers compare it as written, such as "204.0", not as a
     * number.
     */
    @SerializedName("finaltotal")
    private String finaltotal;

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getTotalqty() {
        return totalqty;
    }

    public String getFinaltotal() {
        return finaltotal;
    }
}

package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one return reason.
 */
public class model_return_order_reason {

    /**
     * Picking a reason stores this text under RETURN_ORDER_REASON in Prefs.
     */
    @SerializedName("reason")
    private String reason;

    public String getReason() {
        return reason;
    }
}

package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson answer of the order calls (place, confirm, copy, return): the server's message.
 */
public class responce_order_placed {

    /**
     * Holds the server's message text; null when the reply has no message key.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}

package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson answer of the supplier calls: a result flag, the server's message and the supplier list.
 */
public class Responce_add_supiler {

    /**
     * The add and edit screens test only whether this is present; any value counts as success.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("message")
    private String message;
    @SerializedName("mysupplier")
    private ArrayList<model_supplier> mysupplier;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<model_supplier> getMysupplier() {
        return mysupplier;
    }
}

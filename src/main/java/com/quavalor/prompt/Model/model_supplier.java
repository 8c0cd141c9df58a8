/*
 * Holds one supplier as Gson reads it from JSON: id, code, name, email and mobile number. Each
 * field keeps the server's text, and the class only exposes getters.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one supplier of an employee.
 */
public class model_supplier {

    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    /**
     * mbl is filled from the JSON key of the same name and returned unchanged by getMbl.
     */
    @SerializedName("mbl")
    private String mbl;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMbl() {
        return mbl;
    }
}

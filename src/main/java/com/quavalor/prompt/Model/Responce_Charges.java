/*
 * Wraps one charge object. getCharge returns null when the answer has no "charge" key.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson answer of supplier/charges.
 */
public class Responce_Charges {

    @SerializedName("charge")
    private model_charges charge;

    public model_charges getCharge() {
        return charge;
    }
}

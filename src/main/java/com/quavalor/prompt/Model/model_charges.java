package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the supplier charges: transport and incentive per unit of quantity, FAT and SNF
 * prices.
 */
public class model_charges {

    /**
     * All four values arrive as strings and must be parsed before any arithmetic; a missing key
     * leaves null.
     */
    @SerializedName("transportcharge")
    private String transportcharge;
    /**
     * The field name has to match the server's key "insentive" exactly as spelled, or the value
     * stays null.
     */
    @SerializedName("insentive")
    private String insentive;
    @SerializedName("fatprice")
    private String fatprice;
    @SerializedName("snfprice")
    private String snfprice;

    public String getTransportcharge() {
        return transportcharge;
    }

    public String getInsentive() {
        return insentive;
    }

    public String getFatprice() {
        return fatprice;
    }

    public String getSnfprice() {
        return snfprice;
    }
}

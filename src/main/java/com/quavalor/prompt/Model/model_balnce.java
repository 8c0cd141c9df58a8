package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one crate ledger entry: crates in and out on a date.
 */
public class model_balnce {

    /**
     * The date and crate counts stay as sent; code that totals the crates has to parse them.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("incrate")
    private String incrate;
    @SerializedName("outcrate")
    private String outcrate;

    public String getDate() {
        return date;
    }

    public String getIncrate() {
        return incrate;
    }

    public String getOutcrate() {
        return outcrate;
    }
}

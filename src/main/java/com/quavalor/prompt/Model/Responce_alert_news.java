/*
 * Gson fills this holder from a response that may carry a data string, an alertnew list of
 * model_alert_news and a single alertnewdetail of the same type.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Responce_alert_news {

    @SerializedName("data")
    private String data;
    @SerializedName("alertnew")
    private ArrayList<model_alert_news> alertnew = null;

    /**
     * The list and the single item come from separate keys, so whichever key a response omits
     * stays null.
     */
    @SerializedName("alertnewdetail")
    private model_alert_news alertnewdetail;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<model_alert_news> getAlertnew() {
        return alertnew;
    }

    public void setAlertnew(ArrayList<model_alert_news> alertnew) {
        this.alertnew = alertnew;
    }

    public model_alert_news getAlertnewdetail() {
        return alertnewdetail;
    }

    public void setAlertnewdetail(model_alert_news alertnewdetail) {
        this.alertnewdetail = alertnewdetail;
    }
}

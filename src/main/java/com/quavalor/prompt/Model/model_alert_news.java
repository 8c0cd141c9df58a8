/*
 * Gson fills each alert from its "id", "title" and "description" keys. A missing key leaves that
 * getter returning null, and the class has no setters.
 */
package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one news alert.
 */
public class model_alert_news {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

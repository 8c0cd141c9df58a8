package com.quavalor.prompt.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson answer of login: the server's message and, on success, the token and id of the user.
 */
public class Responce_login {

    @SerializedName("message")
    private String message;
    /**
     * LoginActivity treats a non-null token as a successful login and stores it.
     */
    @SerializedName("api_token")
    private String apiToken;
    @SerializedName("userid")
    private String userid;

    public String getMessage() {
        return message;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getUserid() {
        return userid;
    }
}

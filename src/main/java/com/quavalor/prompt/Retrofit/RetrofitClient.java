package com.quavalor.prompt.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.quavalor.prompt.Utlity.Constance;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on Constance.Main_URL, or on the base URL that the system property
 * BASE_URL_PROPERTY names (such as a local server for runs and tests). Callbacks are delivered on
 * the main looper, as Retrofit does on a device, so they may touch views.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "prompt.base.url";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Constance.Main_URL);
        // The cached client is compared with the base URL as text, so changing the property
        // between tests rebuilds it. The same URL reuses one instance.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Under Robolectric, posted callbacks run only when the main looper is idled.
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}

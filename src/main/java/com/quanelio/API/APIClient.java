package com.quanelio.API;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit service of the app's server. Its address is the system property "api.url", by
 * default the stand-in server on this machine; answers are handed to the main thread.
 */
public class APIClient {

    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;

    public static synchronized APIInterface getAPIClient() {
        String baseUrl = System.getProperty("api.url", DEFAULT_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit.create(APIInterface.class);
    }
}

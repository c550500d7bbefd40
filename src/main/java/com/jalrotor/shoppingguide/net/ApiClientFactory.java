package com.jalrotor.shoppingguide.net;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ShopApi for a base URL. The system property "shoppingguide.api" (e.g. "http://127.0.0.1:8765")
 * replaces the base URL's scheme, host and port, so runs and tests reach the server on this machine.
 */
public class ApiClientFactory {

    public static final String API_PROPERTY = "shoppingguide.api";
    public static final String BASE_URL = "http://mapi.example/";

    public static ShopApi create(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String override = System.getProperty(API_PROPERTY);
        if (override != null && !override.isEmpty()) {
            HttpUrl target = HttpUrl.get(override);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ShopApi.class);
    }
}

/*
 * Builds Retrofit service proxies that share one OkHttpClient, with one Retrofit cached per
 * base-URL string. Every request passes through an interceptor. It may re-route the request to a
 * server named by the dmtest.server system property, and it adds the stored token as the
 * Authorization header. getInstance and create are synchronized, so the singleton and the cache
 * map can be used from several threads.
 */
package com.example.administrator.dmtest.api;

import com.example.administrator.dmtest.uti.DataUtil;
import com.zgg.commonlibrary.base.BaseUrl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL over a shared client that adds the token; dmtest.server redirects outside hosts.
 */
public class ApiManager {
    private static ApiManager instance;
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty("dmtest.server");
                // A trailing slash is appended so that "ext/" is added as a path segment. If the
                // property is unset or empty, or HttpUrl.parse rejects it, own is null and no
                // rewrite happens.
                HttpUrl own = server == null || server.isEmpty() ? null : HttpUrl.parse(server.endsWith("/") ? server : server + "/");
                HttpUrl url = request.url();
                Request.Builder builder = request.newBuilder();
                // A request already aimed at the override's host and port passes unchanged. Any
                // other request to host H with path /x and query p=1 becomes own + "ext/H/x?p=1".
                // The original scheme and port are not kept in the new URL.
                if (own != null && (!own.host().equals(url.host()) || own.port() != url.port())) {
                    String query = url.encodedQuery();
                    builder.url(own + "ext/" + url.host() + url.encodedPath() + (query == null ? "" : "?" + query));
                }
                // The token is read on every request, so a login or logout affects later calls
                // without rebuilding the client. A null or empty token sends no header.
                String token = DataUtil.getToken();
                if (token != null && !token.isEmpty()) {
                    builder.header("Authorization", token);
                }
                return chain.proceed(builder.build());
            })
            .build();

    private ApiManager() {
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        // Resolves BaseUrl.getBaseUrl() at call time, so the default base URL is whatever it
        // returns at that moment.
        return create(service, BaseUrl.getBaseUrl());
    }

    public synchronized <T> T create(Class<T> service, String baseUrl) {
        // The key is the exact string, so two URLs that differ only by a trailing slash get
        // separate Retrofit instances.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}

/*
 * Process-wide holder of one Retrofit ApiService whose OkHttp client stamps each request with the
 * current user's token. getInstance compares the system property with the base the instance was
 * built for and builds a new instance when they differ, so setting the property switches every
 * later caller, while an ApiService fetched earlier keeps the old base.
 */
package com.dralalix.juba.net;

import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dralalix.juba.bean.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the Retrofit service. The base URL is the system property "juba.base_url"; the service
 * is rebuilt when that property changes.
 */
public class NetworkService {
    private static NetworkService instance;
    private final String baseUrl;
    private final ApiService apiService;

    private NetworkService(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read at send time, not when the client is built, so logging in or out
                        // takes effect on the next request without a rebuild; a null or empty
                        // token sends no header.
                        String token = User.getInstance().getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized NetworkService getInstance() {
        String url = System.getProperty("juba.base_url", "http://localhost:8080/");
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new NetworkService(url);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}

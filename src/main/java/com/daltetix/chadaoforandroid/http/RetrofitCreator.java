/*
 * Builds and caches the Retrofit NetCreator, using an OkHttp client whose first interceptor sends
 * known app addresses to the current base URL. getNetCreator reads the base URL on every call and
 * rebuilds the client and service only when the URL differs from the one the cache was built for,
 * so a changed system property takes effect on the next call. The method is synchronized because
 * the two static fields are read and written together.
 */
package com.daltetix.chadaoforandroid.http;

import com.daltetix.chadaoforandroid.http.creator.NetCreator;
import com.daltetix.chadaoforandroid.http.interceptor.LoggingInterceptor;
import com.daltetix.chadaoforandroid.utils.NetUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * <pre>
 *     desc   : Retrofit 网络请求创建
 *     The base URL is the system property "tea.base.url" (default NetUtil.BASEURL); absolute URLs
 *     that start with one of NetUtil's base addresses are sent to that base too.
 * </pre>
 */
public class RetrofitCreator {

    private static final String BASE_URL_PROPERTY = "tea.base.url";
    private static final String[] APP_BASE_URLS = {NetUtil.BASEURL, NetUtil.BASEURL_HTTP, NetUtil.BASEURLCOM,
            "https://api.shop.example/app/", "https://api.example/appv3/", "https://app.example/api/"};

    private static String creatorBaseUrl;
    private static NetCreator netCreator;

    /** The server's address that the requests go to. */
    public static String baseUrl() {
        // Read fresh on each call, never cached; Retrofit rejects a base URL whose path does not
        // end in '/', so a property value must end with one.
        return System.getProperty(BASE_URL_PROPERTY, NetUtil.BASEURL);
    }

    public static synchronized NetCreator getNetCreator() {
        String baseUrl = baseUrl();
        // Cache hit only when netCreator exists and was built for exactly the string just read.
        if (netCreator == null || !baseUrl.equals(creatorBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BaseUrlInterceptor(baseUrl))
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            netCreator = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetCreator.class);
            // Recorded only after the build returns, so a build that throws leaves the previous
            // pair unchanged.
            creatorBaseUrl = baseUrl;
        }
        return netCreator;
    }

    /**
     * 把以 NetUtil 中的地址开头的请求改到设置的地址
     */
    private static class BaseUrlInterceptor implements Interceptor {
        private final String baseUrl;

        BaseUrlInterceptor(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            for (String appBase : APP_BASE_URLS) {
                // The first matching prefix wins and the loop stops; a prefix equal to the target
                // base is left alone. Example: a request to appBase + "shop/list" goes to baseUrl
                // + "shop/list", and its query string moves with the copied tail.
                if (url.startsWith(appBase) && !appBase.equals(baseUrl)) {
                    HttpUrl newUrl = HttpUrl.parse(baseUrl + url.substring(appBase.length()));
                    request = request.newBuilder().url(newUrl).build();
                    break;
                }
            }
            return chain.proceed(request);
        }
    }
}

/*
 * Logs each outgoing OkHttp request and then passes it on unchanged. intercept hands the request
 * to printRequestMessage, which writes the URL, method and headers to the error log. When the
 * request has a body, it also writes the body text to the info log. The chain then proceeds with
 * the same request object.
 */
package com.daltetix.chadaoforandroid.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * <pre>
 *     desc   : API 接口请求日志
 * </pre>
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "log";

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        //检查接口数据入参日志打印情况
        printRequestMessage(request);
        return chain.proceed(request);
    }

    /**
     * 检查接口入参日志打印
     *
     * @param request 请求实例
     */
    private void printRequestMessage(Request request) {
        if (request == null) {
            return;
        }
        Log.e(TAG, "Url   : " + request.url().url().toString());
        Log.e(TAG, "Method: " + request.method());
        Log.e(TAG, "Heads : " + request.headers());
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return;
        }
        try {
            // The body is copied by writing it into a fresh Buffer, then decoded with the charset
            // from its content type, or UTF-8 when the type or its charset is absent.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = contentType == null ? null : contentType.charset();
            if (charset == null) {
                charset = Charset.forName("utf-8");
            }
            Log.i(TAG, "Params: " + buffer.readString(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

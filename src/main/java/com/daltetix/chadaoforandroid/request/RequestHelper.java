/*
 * Turns text fields plus one file into multipart form parts for an upload call, with an overload
 * that takes the file as a Uri.
 */
package com.daltetix.chadaoforandroid.request;

import android.net.Uri;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 构建上传文件的表单
 * </pre>
 */
public class RequestHelper {

    /**
     * 文本参数与一个文件（表单字段名为 fileName）组成 multipart/form-data
     */
    public static List<MultipartBody.Part> createBodyPart(Map<String, String> params, String fileName, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field rather than left out.
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // The MIME type is guessed from the file name's extension alone; an unknown extension
        // falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        builder.addFormDataPart(fileName, file.getName(), body);
        return builder.build().parts();
    }

    //裁剪结果的 file:// Uri
    public static List<MultipartBody.Part> createBodyPart(Map<String, String> params, String fileName, Uri uri) {
        // Only the Uri's path is used, so the Uri must name a file on local storage.
        return createBodyPart(params, fileName, new File(uri.getPath()));
    }
}

// Stand-in backend (tests and local runs only): one request as the routes see it.
package teabackend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Query and form fields (url-encoded or multipart) merged into one map, plus the caller's account. */
public final class Req {
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: field name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The staff account whose key came with the request, or null. */
    JSONObject account;

    Req(HttpExchange ex) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) parseMultipart(raw, type);
        else if (type.contains("x-www-form-urlencoded")) parseForm(new String(raw, StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(m.group(1), bytes);
            else params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String get(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public boolean has(String name) {
        return params.containsKey(name) && !params.get(name).isEmpty();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A field the app sends AES-encrypted, decrypted (a value that is not encrypted is taken as is). */
    public String plain(String name) {
        String v = get(name);
        String d = v.isEmpty() ? null : Aes.decrypt(v);
        return d == null ? v : d;
    }

    /** The posted shop id, else the account's current shop. */
    public String shopId() {
        String s = get("shop_id");
        if (s.isEmpty() && account != null) s = account.getString("shop_id");
        return s == null ? "" : s;
    }

    /** The caller's account (set for every route that checks the key). */
    public JSONObject account() {
        return account;
    }

    /** A field that must be present. */
    public String need(String name) {
        if (!has(name)) throw new Refusal("缺少参数 " + name);
        return get(name);
    }
}

// Stand-in backend (tests and local runs only): one route's answer.
package teabackend;

/** Computes datas (or a Page) from the records and the request; throws Refusal to refuse. */
@FunctionalInterface
public interface Route {
    Object answer(Req r);

    /** The usual answer of a change: {"data": text} (screens toast datas.data). */
    static com.alibaba.fastjson.JSONObject msg(String text) {
        com.alibaba.fastjson.JSONObject d = new com.alibaba.fastjson.JSONObject(true);
        d.put("data", text);
        return d;
    }

    /** An HTML page (the article pages the app opens in a WebView), sent as text/html. */
    record Html(String text) {
    }
}

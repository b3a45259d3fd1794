// Stand-in backend (tests and local runs only): the table of routes every area file registers into.
package teabackend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Routes by "do&of" (index.php?do=X&of=Y) or by a plain path (starting with '/').
 * on(...) routes need a valid key; open(...) routes (login, captcha, splash...) do not.
 */
public final class Registry {
    public final TeaBackend backend;
    public final Db db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    Registry(TeaBackend backend, Db db) {
        this.backend = backend;
        this.db = db;
    }

    /** A route that checks the key ("请登录" when it is wrong); a later area file's route replaces an earlier one. */
    public void on(String doOf, Route r) {
        routes.put(doOf, r);
        open.remove(doOf);
    }

    /** A route that answers without a key. */
    public void open(String doOf, Route r) {
        on(doOf, r);
        open.add(doOf);
    }

    /** An image path of the records ("upload/...") as an absolute URL on this server. */
    public String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return backend.baseUrl() + rel;
    }

    Route route(String doOf) {
        return routes.get(doOf);
    }

    boolean isOpen(String doOf) {
        return open.contains(doOf);
    }
}

// Stand-in backend (tests and local runs only): it replaces the maker's HTTP server, which cannot
// be had. It answers the app's routes (index.php?do=X&of=Y) on 127.0.0.1 from records held in
// memory, loaded from stubs/backend-data.json (system property tea.backend.data overrides the path).
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

/** The server: start(port), baseUrl(), stop(); tests may read captchas and mark orders paid. */
public final class TeaBackend {
    /** The area files; each registers its routes. Add a line here for a new area file: a later file's route replaces an earlier one's, so the parts' own files come last. */
    private static final List<Consumer<Registry>> AREAS = List.of(
            StartRoutes::register,
            StatRoutes::register,
            MarketRoutes::register,
            PayRoutes::register,
            AccountRoutes::register,
            MsgRoutes::register,
            ShopRoutes::register,
            GoodsRoutes::register,
            StockRoutes::register,
            ExportRoutes::register,
            OrderRoutes::register,
            UploadRoutes::register,
            SupplierRoutes::register,
            StaffRoutes::register,
            FinanceRoutes::register,
            PermRoutes::register,
            MemberRoutes::register,
            MemberLogRoutes::register,
            StatisticRoutes::register,
            SyncRoutes::register,
            CheckoutRoutes::register,
            PurchaseRoutes::register,
            CatalogRoutes::register,
            FirmRoutes::register);

    private final HttpServer server;
    private final Db db;
    private final Registry registry;
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The data file's folder: an image path of the records ("upload/...") with a file there is served from it. */
    private final Path files;

    private TeaBackend(HttpServer server, Db db, Path files) {
        this.server = server;
        this.db = db;
        this.files = files;
        this.registry = new Registry(this, db);
        for (Consumer<Registry> area : AREAS) area.accept(registry);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free port), records loaded from the data file. */
    public static TeaBackend start(int port) {
        try {
            Path data = Paths.get(System.getProperty("tea.backend.data", "stubs/backend-data.json"));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            TeaBackend b = new TeaBackend(server, Db.load(data), data.toAbsolutePath().getParent());
            server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. http://127.0.0.1:PORT/cddAppv3/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/cddAppv3/";
    }

    public void stop() {
        server.stop(0);
    }

    public Db db() {
        return db;
    }

    /** The code last issued by do=shoper_login&of=get_captcha for this (plain) phone number, or null. */
    public synchronized String captcha(String phone) {
        return captchas.get(phone);
    }

    synchronized void putCaptcha(String phone, String code) {
        captchas.put(phone, code);
    }

    /** Marks an order paid: only a test calls this; payment routes answer unpaid otherwise. */
    public synchronized void setPaid(String orderId) {
        paid.add(orderId);
    }

    public synchronized boolean isPaid(String orderId) {
        return paid.contains(orderId);
    }

    /** Keeps an uploaded file; it is served at baseUrl() + name ("upload/..."). */
    synchronized void putUpload(String name, byte[] bytes) {
        uploads.put(name, bytes);
    }

    private synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("/upload/")) {
                String name = path.substring(path.indexOf("/upload/") + 1);
                byte[] stored = upload(name);
                Path file = files.resolve(name);
                send(ex, 200, "image/png", stored != null ? stored : Files.isRegularFile(file) ? Files.readAllBytes(file) : placeholderPng());
                return;
            }
            Req r = new Req(ex);
            String name = path.endsWith("index.php") ? r.get("do") + "&of=" + r.get("of") : path;
            Map<String, Object> env = answer(name, r);
            if (env.get("html") instanceof String) {
                send(ex, 200, "text/html;charset=utf-8", ((String) env.get("html")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (env.get("file") instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) env.get("file"));
                return;
            }
            byte[] out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=utf-8", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The envelope for a route answer or a refusal. */
    private synchronized Map<String, Object> answer(String name, Req r) {
        Map<String, Object> env = new LinkedHashMap<>();
        try {
            Route route = registry.route(name);
            if (route == null) throw new Refusal("接口未实现: " + (name.startsWith("/") ? name : "do=" + name));
            if (!registry.isOpen(name)) {
                r.account = db.find("shopers", "key", r.get("key"));
                if (r.account == null || r.get("key").isEmpty()) throw new Refusal("请登录");
            }
            Object datas = route.answer(r);
            env.put("code", 200);
            if (datas instanceof byte[]) env.put("file", datas);
            if (datas instanceof Route.Html) env.put("html", ((Route.Html) datas).text());
            if (datas instanceof Page) {
                Page p = (Page) datas;
                env.put("datas", p.datas);
                env.put("hasmore", p.hasmore);
                env.put("page_total", p.pageTotal);
            } else {
                env.put("datas", datas);
                env.put("hasmore", false);
                env.put("page_total", 1);
            }
        } catch (Refusal e) {
            refuse(env, 400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            refuse(env, 500, "服务器内部错误: " + e);
        }
        return env;
    }

    private static void refuse(Map<String, Object> env, int code, String message) {
        env.clear();
        env.put("code", code);
        JSONObject err = new JSONObject(true);
        err.put("error", message);
        env.put("datas", err);
    }

    private static byte[] png;

    /** A plain one-colour square for every image URL the records name that has no file of its own. */
    private static synchronized byte[] placeholderPng() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0x8DB87A);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server: optional port argument (default 8380); prints the base URL. */
    public static void main(String[] args) {
        TeaBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8380);
        System.out.println(b.baseUrl());
    }
}

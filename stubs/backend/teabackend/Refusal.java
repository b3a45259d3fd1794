// Stand-in backend (tests and local runs only): a refusal the app reads from datas.error.
package teabackend;

/** Thrown by a route; the server answers {"code":400,"datas":{"error":message}}. */
public final class Refusal extends RuntimeException {
    public Refusal(String message) {
        super(message);
    }
}

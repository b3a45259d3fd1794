// Stand-in backend (tests and local runs only): one route's answer.
package teabackend;

/** Computes datas (or a Page) from the records and the request; throws Refusal to refuse. */
@FunctionalInterface
public interface Route {
    Object answer(Req r);
}

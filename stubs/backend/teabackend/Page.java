// Stand-in backend (tests and local runs only): one page of a list answer.
package teabackend;

import java.util.List;

/** A route answer with paging: the envelope gets hasmore and page_total besides datas. */
public final class Page {
    public final Object datas;
    public final boolean hasmore;
    public final int pageTotal;

    public Page(Object datas, boolean hasmore, int pageTotal) {
        this.datas = datas;
        this.hasmore = hasmore;
        this.pageTotal = pageTotal;
    }

    /** Cuts rows by the request's curpage (1-based page number) and page (page size). */
    public static <T> Page of(List<T> rows, Req r, java.util.function.Function<List<T>, Object> wrap) {
        int size = Math.max(1, r.num("page", 10));
        int no = Math.max(1, r.num("curpage", 1));
        int total = (rows.size() + size - 1) / size;
        int from = Math.min(rows.size(), (no - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new Page(wrap.apply(rows.subList(from, to)), no < total, total);
    }

    public static <T> Page of(List<T> rows, Req r) {
        return of(rows, r, l -> l);
    }
}

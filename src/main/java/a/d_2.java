// R8 outline class a.d_2 (library members only): H is QueryDocumentMinifier.minify, r checkRadix, p Okio.buffer(sink).
package a;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import kotlin.text.CharsKt;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public final class d_2 {
    private d_2() {}

    /** QueryDocumentMinifier.minify */
    public static String H(String queryDocument) { return QueryDocumentMinifier.minify(queryDocument); }

    /** checkRadix */
    public static int r(int radix) { return CharsKt.checkRadix(radix); }

    /** Okio.buffer(sink) */
    public static BufferedSink p(Sink sink) { return Okio.buffer(sink); }
}

// R8 outline class a.c_2 (library members only): A is OperationRequestBodyComposer.compose, n0 until.
package a;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import okio.ByteString;

public final class c_2 {
    private c_2() {}

    /** OperationRequestBodyComposer.compose */
    public static ByteString A(Operation<?, ?, ?> operation, boolean autoPersistQueries, boolean withQueryDocument,
                               ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(operation, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /** until */
    public static IntRange n0(int from, int to) { return RangesKt.until(from, to); }
}

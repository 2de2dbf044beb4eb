// R8 outline class a.a_2 (library members only): f reads a non-null Int (readInt(field)!!), l is Kotlin's string concatenation.
package a;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import java.util.Objects;

public final class a_2 {
    private a_2() {}

    /** reader.readInt(field)!! */
    public static int f(ResponseReader reader, ResponseField field) { return Objects.requireNonNull(reader.readInt(field)); }

    /** Intrinsics.stringPlus */
    public static String l(String s, Object other) { return s + other; }
}

// R8 name of com.apollographql.apollo.api.Operation: a name, b operationId, c responseFieldMapper, d composeRequestBody, e queryDocument, f variables, g wrapData; a_2 is Data, b_2 Variables, a_5 EMPTY_VARIABLES.
package c1;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import java.io.IOException;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Implementers supply only the abstract short-named methods; every Operation method is then a
 * default that forwards to one of them or to the library's parsing and request-composing helpers.
 */
public interface l_2<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {
    /** EMPTY_VARIABLES, as a b_2 */
    b_2 a_5 = new b_2() {
        @Override public Map<String, Object> c() { return Operation.EMPTY_VARIABLES.valueMap(); }
        @Override public InputFieldMarshaller b() { return Operation.EMPTY_VARIABLES.marshaller(); }
    };

    OperationName a();

    String b();

    ResponseFieldMapper<D> c();

    ByteString d(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters);

    String e();

    V f();

    T g(D data);

    @Override default OperationName name() { return a(); }
    @Override default String operationId() { return b(); }
    @Override default ResponseFieldMapper<D> responseFieldMapper() { return c(); }
    @Override default String queryDocument() { return e(); }
    @Override default V variables() { return f(); }
    /**
     * Null data short-circuits to null, so g is only ever called with a non-null data object.
     */
    @Override default T wrapData(D data) { return data == null ? null : g(data); }

    @Override
    default ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Only this three-argument overload reaches d; the shorter overloads below build the body
        // through the library composer instead.
        return d(autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    // R8 dropped these from the app's operations; they are Apollo's generated bodies.
    @Override
    default ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Composes with autoPersistQueries false and withQueryDocument true, passing this
        // operation itself to the composer. The no-argument overload lands here too, with
        // ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody() { return composeRequestBody(ScalarTypeAdapters.DEFAULT); }

    @Override
    default Response<T> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here: the byte-string forms are wrapped into a source, and the
        // adapter-less forms take ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    default Response<T> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are written into a fresh okio Buffer, which is itself a BufferedSource, so the
        // source overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    default Response<T> parse(BufferedSource source) throws IOException { return parse(source, ScalarTypeAdapters.DEFAULT); }

    @Override
    default Response<T> parse(ByteString byteString) throws IOException { return parse(byteString, ScalarTypeAdapters.DEFAULT); }

    /** Operation.Data; R8 dropped marshaller() from the app's data classes (nothing writes them to a cache). */
    interface a_2 extends Operation.Data {
        @Override
        default ResponseFieldMarshaller marshaller() { return writer -> { }; }
    }

    /** Operation.Variables: c is valueMap, b marshaller. */
    class b_2 extends Operation.Variables {
        /**
         * Calls super rather than valueMap(), because valueMap() is overridden to call c(); going
         * through this would loop back here without end. Subclasses override c() to supply their
         * own map, as a_5 does.
         */
        public Map<String, Object> c() { return super.valueMap(); }

        public InputFieldMarshaller b() { return super.marshaller(); }

        /**
         * The library's entry points forward to c() and b(), so a subclass's overrides of those
         * two are what callers of valueMap() and marshaller() see.
         */
        @Override public Map<String, Object> valueMap() { return c(); }
        @Override public InputFieldMarshaller marshaller() { return b(); }
    }
}

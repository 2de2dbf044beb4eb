// R8 name of com.apollographql.apollo.api.internal.ResponseFieldMapper: a is map.
package e1;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Implementers write only a, and map, the ResponseFieldMapper entry point, forwards the reader to
 * it unchanged.
 */
public interface k<T> extends ResponseFieldMapper<T> {
    T a(ResponseReader responseReader);

    @Override
    default T map(ResponseReader responseReader) { return a(responseReader); }
}

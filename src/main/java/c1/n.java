// R8 name of com.apollographql.apollo.api.Query (its members are l_2's).
package c1;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;

public interface n<D extends Operation.Data, T, V extends Operation.Variables> extends Query<D, T, V>, l_2<D, T, V> {
}

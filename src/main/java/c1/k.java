// R8 name of com.apollographql.apollo.api.Mutation (its members are l_2's).
package c1;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;

public interface k<D extends Operation.Data, T, V extends Operation.Variables> extends Mutation<D, T, V>, l_2<D, T, V> {
}

// R8 name of com.apollographql.apollo.api.OperationName: a is name.
package c1;

import com.apollographql.apollo.api.OperationName;

public interface m_2 extends OperationName {
    String a();

    @Override
    default String name() { return a(); }
}

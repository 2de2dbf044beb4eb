// R8 name of com.apollographql.apollo.api.internal.InputFieldMarshaller: a is marshal, the writer seen as a g_2.
package e1;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import java.io.IOException;

public interface f_2 extends InputFieldMarshaller {
    void a(g_2 writer) throws IOException;

    @Override
    default void marshal(InputFieldWriter writer) throws IOException { a(g_2.adapt(writer)); }
}

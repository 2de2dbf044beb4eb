// R8 name of com.apollographql.apollo.api.InputType: a is marshaller.
package c1;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public interface j_2 extends InputType {
    default InputFieldMarshaller a() { return marshaller(); }
}

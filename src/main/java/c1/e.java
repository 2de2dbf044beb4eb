// R8 name of com.apollographql.apollo.api.EnumValue: e is rawValue.
package c1;

import com.apollographql.apollo.api.EnumValue;

public interface e extends EnumValue {
    String e();

    @Override
    default String getRawValue() { return e(); }
}

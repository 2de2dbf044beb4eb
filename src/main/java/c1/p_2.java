// R8 name of com.apollographql.apollo.api.ResponseField: its constructor, e the Type constants, g the companion's factories, d_2 CustomTypeField.
package c1;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;
import java.util.List;
import java.util.Map;

/**
 * Instances are not built by hand here but copied from fields made by the library's factories, so
 * code can hold them under this type.
 */
public class p_2 extends ResponseField {
    public p_2(ResponseField.Type type, String responseName, String fieldName, Map<String, Object> arguments, boolean optional,
               List<ResponseField.Condition> conditions) {
        super(type, responseName, fieldName, arguments, optional, conditions);
    }

    /** A field the public factories made, as a p_2. */
    static p_2 of(ResponseField field) {
        // Copies type, response and field names, arguments, optional flag and conditions into a
        // new p_2; the library's own field object is not kept. A CustomTypeField passed here would
        // lose its scalar type, which is why b uses d_2.of instead.
        return new p_2(field.getType(), field.getResponseName(), field.getFieldName(), field.getArguments(), field.getOptional(),
                field.getConditions());
    }

    /** ResponseField.Type */
    public interface e {
        ResponseField.Type STRING = ResponseField.Type.STRING;
        ResponseField.Type INT = ResponseField.Type.INT;
        ResponseField.Type ENUM = ResponseField.Type.ENUM;
        ResponseField.Type OBJECT = ResponseField.Type.OBJECT;
        ResponseField.Type LIST = ResponseField.Type.LIST;
        ResponseField.Type FRAGMENT = ResponseField.Type.FRAGMENT;
    }

    /** ResponseField.Companion: R8 dropped the arguments the calls left at null (conditions, and arguments where absent). */
    public static final class g {
        /**
         * Private constructor: g only groups static factories and is never instantiated.
         */
        private g() {}

        /** forBoolean */
        public static p_2 a(String responseName, String fieldName, boolean optional) {
            // Each factory fills the parameters it does not take with null, has the library build
            // the field, and copies it. For example, a("id", "id", false) calls forBoolean("id",
            // "id", null, false, null) and returns a p_2 with that field's type.
            return of(ResponseField.forBoolean(responseName, fieldName, null, optional, null));
        }

        /** forCustomType */
        public static d_2 b(String responseName, String fieldName, boolean optional, ScalarType scalarType) {
            // Goes through d_2.of so that the scalar type survives the copy.
            return d_2.of(ResponseField.forCustomType(responseName, fieldName, null, optional, scalarType, null));
        }

        /** forEnum */
        public static p_2 d(String responseName, String fieldName, boolean optional) {
            return of(ResponseField.forEnum(responseName, fieldName, null, optional, null));
        }

        /** forInt */
        public static p_2 e(String responseName, String fieldName, boolean optional) {
            return of(ResponseField.forInt(responseName, fieldName, null, optional, null));
        }

        /** forList */
        public static p_2 f(String responseName, String fieldName, Map<String, Object> arguments, boolean optional) {
            return of(ResponseField.forList(responseName, fieldName, arguments, optional, null));
        }

        /** forObject */
        public static p_2 g(String responseName, String fieldName, Map<String, Object> arguments, boolean optional,
                            List<ResponseField.Condition> conditions) {
            // Unlike f and h, which always pass null conditions, g hands its conditions through to
            // forObject.
            return of(ResponseField.forObject(responseName, fieldName, arguments, optional, conditions));
        }

        /** forString */
        public static p_2 h(String responseName, String fieldName, Map<String, Object> arguments, boolean optional) {
            return of(ResponseField.forString(responseName, fieldName, arguments, optional, null));
        }
    }

    /** ResponseField.CustomTypeField (final there): a p_2 of type CUSTOM that the readers read as the real one (see e1's d). */
    public static final class d_2 extends p_2 {
        /**
         * Kept here because the p_2 part carries no scalar type.
         */
        private final ScalarType scalarType;

        public d_2(String responseName, String fieldName, Map<String, Object> arguments, boolean optional,
                   List<ResponseField.Condition> conditions, ScalarType scalarType) {
            // The type is always CUSTOM, whatever field the values came from.
            super(ResponseField.Type.CUSTOM, responseName, fieldName, arguments, optional, conditions);
            this.scalarType = scalarType;
        }

        static d_2 of(ResponseField.CustomTypeField field) {
            return new d_2(field.getResponseName(), field.getFieldName(), field.getArguments(), field.getOptional(),
                    field.getConditions(), field.getScalarType());
        }

        public ScalarType scalarType() { return scalarType; }

        /** The field as the library's CustomTypeField. */
        public ResponseField.CustomTypeField customTypeField() {
            // Each call builds a new library field from the stored values; it is not cached.
            return ResponseField.forCustomType(getResponseName(), getFieldName(), getArguments(), getOptional(), scalarType,
                    getConditions());
        }
    }
}

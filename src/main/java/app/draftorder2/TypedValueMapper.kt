package app.draftorder2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.VariantOperation.TypedValue

internal object TypedValueMapper : (ResponseReader) -> TypedValue {
    /**
     * Both fields are required. The second must be a non-null String, or the read fails with
     * NullPointerException or ClassCastException.
     */
    override fun invoke(reader: ResponseReader): TypedValue = TypedValue(
        reader.readString(TypedValue.FIELDS[0])!!,
        reader.readCustomType<Any?>(TypedValue.FIELDS[1] as ResponseField.CustomTypeField)!! as String
    )
}

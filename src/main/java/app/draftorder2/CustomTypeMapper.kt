package app.draftorder2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.draftorder2.UpdateDraftOrderLineMutation.Variant

internal object CustomTypeMapper : (ResponseReader) -> Variant {
    /**
     * Both fields are required. The second is read through a cast field descriptor and must be a
     * String, or the cast throws ClassCastException.
     */
    override fun invoke(reader: ResponseReader): Variant = Variant(
        reader.readString(Variant.FIELDS[0])!!,
        reader.readCustomType<String>(Variant.FIELDS[1] as ResponseField.CustomTypeField)!!
    )
}

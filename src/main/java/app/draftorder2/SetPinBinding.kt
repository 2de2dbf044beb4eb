package app.draftorder2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the pet of an updated draft order line: its typename and id.
 */
object SetPinBinding : (ResponseReader) -> UpdateDraftOrderLineMutation.Pet {
    override fun invoke(reader: ResponseReader): UpdateDraftOrderLineMutation.Pet {
        val fields = UpdateDraftOrderLineMutation.Pet.FIELDS
        return UpdateDraftOrderLineMutation.Pet(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        )
    }
}

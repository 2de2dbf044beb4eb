package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import e1.*

/**
 * Reads the pet of an updated draft order line: its typename and id.
 */
object SetPinBinding : (ResponseReader) -> UpdateDraftOrderLineMutation.Pet {
    override fun invoke(reader: ResponseReader): UpdateDraftOrderLineMutation.Pet {
        val fields = UpdateDraftOrderLineMutation.Pet.FIELDS
        return UpdateDraftOrderLineMutation.Pet(
            reader.readString(fields[0])!!,
            reader.d<String>(fields[1] as c1.p_2.d_2)!!
        )
    }
}

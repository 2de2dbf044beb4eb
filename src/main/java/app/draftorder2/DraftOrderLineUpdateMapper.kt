package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the draftOrderLineUpdate payload; the order line itself is read by OrderFragmentReader.
internal object DraftOrderLineUpdateMapper : (ResponseReader) -> UpdateDraftOrderLineMutation.DraftOrderLineUpdate {
    override fun invoke(reader: ResponseReader): UpdateDraftOrderLineMutation.DraftOrderLineUpdate {
        // Arguments are positional. FIELDS[0] is __typename, where !! throws if it is null, and
        // FIELDS[1] is the optional orderLine.
        return UpdateDraftOrderLineMutation.DraftOrderLineUpdate(
            reader.readString(UpdateDraftOrderLineMutation.DraftOrderLineUpdate.FIELDS[0])!!,
            reader.readObject(UpdateDraftOrderLineMutation.DraftOrderLineUpdate.FIELDS[1], OrderFragmentReader)
        )
    }
}

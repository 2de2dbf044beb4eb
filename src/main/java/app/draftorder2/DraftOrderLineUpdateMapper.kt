package app.draftorder2

import e1.*

// Reads the draftOrderLineUpdate payload; the order line itself is read by OrderFragmentReader.
internal object DraftOrderLineUpdateMapper : (e1.l_2) -> UpdateDraftOrderLineMutation.DraftOrderLineUpdate {
    override fun invoke(reader: e1.l_2): UpdateDraftOrderLineMutation.DraftOrderLineUpdate {
        // Arguments are positional. FIELDS[0] is __typename, where !! throws if it is null, and
        // FIELDS[1] is the optional orderLine.
        return UpdateDraftOrderLineMutation.DraftOrderLineUpdate(
            reader.g(UpdateDraftOrderLineMutation.DraftOrderLineUpdate.FIELDS[0])!!,
            reader.readObject(UpdateDraftOrderLineMutation.DraftOrderLineUpdate.FIELDS[1], OrderFragmentReader)
        )
    }
}

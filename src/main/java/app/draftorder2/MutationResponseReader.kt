package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MutationResponseReader : ResponseFieldMapper<DraftOrderCompletePayNowApproveNowMutation.Data> {
    override fun map(responseReader: ResponseReader): DraftOrderCompletePayNowApproveNowMutation.Data {
        // The root payload field may be null, so the result goes through without !!; PayloadMapper
        // reads its contents.
        return DraftOrderCompletePayNowApproveNowMutation.Data(
            responseReader.readObject(DraftOrderCompletePayNowApproveNowMutation.Data.FIELDS[0], PayloadMapper)
        )
    }
}

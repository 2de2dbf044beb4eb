/*
 * Builds the mutation payload from a reply: the typename is read and asserted non-null, the order
 * goes through OrderReader2 and the errors list through RxApprovedByReader.
 */
package app.draftorder2

import app.draftorder2.DraftOrderCompletePayNowApproveLaterMutation.DraftOrderCompletePayNowApproveLater
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object PayloadMapper2 : Lambda<DraftOrderCompletePayNowApproveLater>(1), (ResponseReader) -> DraftOrderCompletePayNowApproveLater {
    override fun invoke(reader: ResponseReader): DraftOrderCompletePayNowApproveLater {
        return DraftOrderCompletePayNowApproveLater(
            reader.readString(DraftOrderCompletePayNowApproveLater.FIELDS[0])!!,
            reader.readObject(DraftOrderCompletePayNowApproveLater.FIELDS[1], OrderReader2),
            reader.readList(DraftOrderCompletePayNowApproveLater.FIELDS[2], RxApprovedByReader)?.map { it!! }
        )
    }
}

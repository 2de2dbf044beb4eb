package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ResultMapper : (ResponseReader.ListItemReader) -> MoneyDetailsModel.Image? {
    override fun invoke(objectReader: ResponseReader.ListItemReader): MoneyDetailsModel.Image? {
        // The cast lets null through but throws if NodeDetailReader yields another type.
        return objectReader.b(NodeDetailReader) as MoneyDetailsModel.Image?
    }
}

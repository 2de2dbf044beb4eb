package app.draftorder2

import app.draftorder2.DraftOrder.Error
import com.apollographql.apollo.api.internal.ResponseReader

object ItemFieldMapper : (ResponseReader.ObjectReader) -> Error {
    /**
     * ItemsListMapper applies this to each element of the error list.
     */
    override fun invoke(reader: ResponseReader.ObjectReader) = reader.readObject(ItemSummaryMapper)
}

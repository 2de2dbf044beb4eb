/*
 * Reads each list item as an object through NodeDetailReader, yielding a VariantDetail.Image for
 * that item.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import ei.*

object ResultMapper : (ResponseReader.ListItemReader) -> VariantDetail.Image {
    override fun invoke(objectReader: ResponseReader.ListItemReader): VariantDetail.Image {
        return objectReader.readObject(NodeDetailReader)
    }
}

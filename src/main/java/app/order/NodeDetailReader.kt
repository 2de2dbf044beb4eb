/*
 * Builds a VariantDetail.Image from two required strings read in FIELDS order; a null at either
 * position throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object NodeDetailReader : (ResponseReader) -> VariantDetail.Image {
    override fun invoke(reader: ResponseReader): VariantDetail.Image {
        val fields = VariantDetail.Image.FIELDS
        return VariantDetail.Image(reader.readString(fields[0])!!, reader.readString(fields[1])!!)
    }
}

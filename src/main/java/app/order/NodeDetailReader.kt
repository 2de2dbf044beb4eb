package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a variant image. Both strings must be present, or the !! throws.
 */
object NodeDetailReader : (ResponseReader) -> VariantDetail.Image {
    override fun invoke(reader: ResponseReader): VariantDetail.Image {
        val fields = VariantDetail.Image.FIELDS;
        val tmp0info = reader.readString(fields[0])!!;
        val tmp0alt = reader.readString(fields[1])!!;
        return VariantDetail.Image(tmp0info,tmp0alt)
    }
}

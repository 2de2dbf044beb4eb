package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads an mivelia price: first the typename, then the Money fragment from Fragments.FIELDS. A
 * null in either throws.
 */
object NodeReader : (ResponseReader) -> VariantDetail.MiveliaPrice {
    override fun invoke(reader: ResponseReader): VariantDetail.MiveliaPrice {
        val fields = VariantDetail.MiveliaPrice.FIELDS
        return VariantDetail.MiveliaPrice(
            reader.readString(fields[0])!!,
            VariantDetail.MiveliaPrice.Fragments(
                money = reader.readFragment(VariantDetail.MiveliaPrice.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1) }!!
            )
        )
    }
}

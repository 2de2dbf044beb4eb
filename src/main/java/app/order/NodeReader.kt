package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads an mivelia price: first the typename, then the Money fragment from Fragments.FIELDS. A
 * null in either throws.
 */
object NodeReader : (ResponseReader) -> VariantDetail.MiveliaPrice {
    override fun invoke(reader: ResponseReader): VariantDetail.MiveliaPrice {
        val fields = VariantDetail.MiveliaPrice.FIELDS;
        val tmp0 = reader.readString(fields[0])!!;
        val tmp0fragments = reader.readFragment(VariantDetail.MiveliaPrice.Fragments.FIELDS[0]) { p1 -> Money.MAPPER.map(p1)}!!;
        val tmp1fragments = VariantDetail.MiveliaPrice.Fragments(
            money = tmp0fragments
        )
        return VariantDetail.MiveliaPrice(tmp0,tmp1fragments)
    }
}

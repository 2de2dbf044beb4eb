/*
 * Builds a VariantDetail.ClinicRetailPrice in two steps: it reads the typename from FIELDS[0],
 * then reads the money fragment through ItemFragmentReader and wraps it in Fragments. A null
 * typename or money value throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ItemDetailReader : (ResponseReader) -> VariantDetail.ClinicRetailPrice {
    override fun invoke(reader: ResponseReader): VariantDetail.ClinicRetailPrice {
        val fields = VariantDetail.ClinicRetailPrice.FIELDS
        return VariantDetail.ClinicRetailPrice(
            reader.readString(fields[0])!!,
            VariantDetail.ClinicRetailPrice.Fragments(
                money = reader.readFragment(VariantDetail.ClinicRetailPrice.Fragments.FIELDS[0], ItemFragmentReader)!!
            )
        )
    }
}

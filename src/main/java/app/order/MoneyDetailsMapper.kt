/*
 * Builds a VariantDetail from an Apollo ResponseReader, handing nested objects, the list and the
 * fragment to separate reader objects.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads a VariantDetail from a response, field by field in FIELDS order
object MoneyDetailsMapper : (ResponseReader) -> VariantDetail {
    override fun invoke(reader: ResponseReader): VariantDetail {
        val x = VariantDetail.FIELDS
        // Arguments are positional, so FIELDS index n must match the n-th constructor parameter;
        // the !! on indices 0, 3, 5, 6 and on the fragment throws NullPointerException when the
        // response lacks them.
        return VariantDetail(
            reader.readString(x[0])!!,
            reader.readString(x[1]),
            reader.readString(x[2]),
            reader.readCustomType<String>(x[3] as ResponseField.CustomTypeField)!!,
            reader.readInt(x[4]),
            reader.readString(x[5])!!,
            reader.readString(x[6])!!,
            reader.readObject(x[7], NodeReader),
            reader.readObject(x[8], ItemDetailReader),
            reader.readList(x[9], ResultMapper)?.map { it!! },
            VariantDetail.Fragments(
                reader.readFragment<VariantSummary>(VariantDetail.Fragments.FIELDS[0], ReaderDelegateA)!!
            )
        )
    }
}

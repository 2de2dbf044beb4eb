package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

/**
 * Only the typename at position 0 is required; the image list may be null, its entries may not.
 */
object FragmentsListReader : Function1<ResponseReader, MiveliaDetails.Variant> {
  override fun apply(reader: ResponseReader): MiveliaDetails.Variant {
    return MiveliaDetails.Variant(
        reader.readString(MiveliaDetails.Variant.FIELDS[0],)!!,
        reader.readList(MiveliaDetails.Variant.FIELDS[1],ObjectReader)?.map { it!! }
    )
  }
}

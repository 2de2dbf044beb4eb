package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PairReader : (ResponseReader) -> VariantSummary2.Image {
  override fun invoke(reader: ResponseReader): VariantSummary2.Image {
    val fields = VariantSummary2.Image.FIELDS
    // Both fields are required, so either arriving null throws instead of building an Image.
    val typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    return VariantSummary2.Image(typename, value)
  }
}

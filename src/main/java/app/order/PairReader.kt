/*
 * Reads VariantSummary.Image from a reader. __typename and value come from the first two fields,
 * and both are asserted non-null, so a missing one throws.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PairReader : (ResponseReader) -> VariantSummary.Image {
  override fun invoke(reader: ResponseReader): VariantSummary.Image {
    val fields = VariantSummary.Image.fields
    val typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    return VariantSummary.Image(typename, value)
  }
}

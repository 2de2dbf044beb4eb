/*
 * Parses a ProductItemSummary by passing the reader to ProductItemSummary.MAPPER.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileReader : (ResponseReader) -> ProductItemSummary {
  override fun invoke(reader: ResponseReader): ProductItemSummary {
    return ProductItemSummary.MAPPER.parse(reader)
  }
}

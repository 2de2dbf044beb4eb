package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed adapter delegating to VariantSummary.mapper.
 */
object ServiceReader : (ResponseReader) -> VariantSummary {
  override fun invoke(reader: ResponseReader): VariantSummary {
    return VariantSummary.mapper.map(reader)
  }
}

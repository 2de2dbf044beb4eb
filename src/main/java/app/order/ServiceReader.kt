/*
 * Lets VariantSummary.mapper be passed anywhere a function from ResponseReader to VariantSummary2
 * is expected.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed adapter delegating to VariantSummary.mapper.
 */
object ServiceReader : (ResponseReader) -> VariantSummary2 {
  override fun invoke(reader: ResponseReader): VariantSummary2 {
    return VariantSummary.mapper.map(reader)
  }
}

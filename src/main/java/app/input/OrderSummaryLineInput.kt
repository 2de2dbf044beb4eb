/*
 * Pairs a sku with its quantity. Each marshaller() call builds a new LineItemWriter around this
 * instance.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

public data class OrderSummaryLineInput(
  public val sku: String,
  public val quantity: Int,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = LineItemWriter(this)
}

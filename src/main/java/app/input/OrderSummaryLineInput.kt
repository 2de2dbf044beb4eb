package app.input

import app.adapter.GraphqlInput

/**
 * Both sku and quantity are required; neither can be null.
 */
public data class OrderSummaryLineInput(
  public val sku: String,
  public val quantity: Int,
) : GraphqlInput

package app.input

import app.adapter.GraphqlInput

/**
 * Both IDs are required; the marshaller writes them as ID scalars.
 */
public data class DraftOrderPayLaterApproveLaterInput(
  public val orderId: String,
  public val vetId: String,
) : GraphqlInput

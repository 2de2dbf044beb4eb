package app.input

import app.adapter.GraphqlInput

/**
 * All three fields are required; none has a default or an OptionalInput wrapper.
 */
data class DraftOrderPayNowApproveLaterInput(
    val orderId: String,
    val vetId: String,
    val payment: PaymentInput,

    ): GraphqlInput

package app.input

import app.adapter.j_2

/**
 * orderId and vetId are required; payment and vetCredentials may be null.
 */
data class DraftOrderPayNowApproveNowInput(
    val orderId: String,
    val vetId: String,
    val payment: PaymentInput?,
    val vetCredentials: VetCredentialInput?,
) : j_2

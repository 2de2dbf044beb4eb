package app.input

/**
 * Both fields are required; the marshaller writes them without presence checks.
 */
data class OrderCreateFromPrescriptionsInput(
    val prescriptions: List<String>,
    val payment: PaymentInput
) : c1.j_2

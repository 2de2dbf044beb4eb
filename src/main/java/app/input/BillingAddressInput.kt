package app.input

/**
 * Billing address input
 *
 * @param addressDetails Address details
 * @param billingAddressId Billing address id
 */
data class BillingAddressInput(
    val addressDetails: c1.i_2<AddressInput?> = c1.i_2(null, false),
    val billingAddressId: c1.i_2<String?> = c1.i_2(null, false)
) : c1.j_2

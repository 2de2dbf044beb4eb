package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Billing address input
 *
 * @param addressDetails Address details
 * @param billingAddressId Billing address id
 */
data class BillingAddressInput(
    val addressDetails: Input<AddressInput?> = Input.absent(),
    val billingAddressId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = BillingAddressInputMarshaller(this)
}

package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Billing address input
 *
 * @param addressDetails Address details
 * @param billingAddressId Billing address id
 */
data class BillingAddressInput(
    val addressDetails: c1.i_2<AddressInput?> = c1.i_2(null, false),
    val billingAddressId: c1.i_2<String?> = c1.i_2(null, false)
) : InputType {
  override fun marshaller(): InputFieldMarshaller = BillingAddressInputMarshaller(this)
}

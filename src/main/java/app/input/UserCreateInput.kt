/*
 * Input for creating a user in which every field defaults to Input.absent(), so a caller sets only
 * what it needs. The billing and shipping addresses are nested AddressInput values, each of which
 * defaults its country to "US". Writing is delegated to CustomerInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input

data class UserCreateInput(
    val defaultBillingAddress: Input<AddressInput> = Input.absent(),
    val defaultShippingAddress: Input<AddressInput> = Input.absent(),
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val email: Input<String> = Input.absent(),
    val isActive: Input<Boolean> = Input.absent(),
    val note: Input<String> = Input.absent(),
    val pimId: Input<String> = Input.absent(),
    val sendPasswordEmail: Input<Boolean> = Input.absent()
    ) : InputType {
  override fun marshaller(): InputFieldMarshaller = CustomerInputMarshaller(this)
}

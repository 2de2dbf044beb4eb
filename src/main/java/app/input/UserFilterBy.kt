/*
 * Holds three optional Boolean user flags, each absent by default, and delegates serialization to
 * UserFlagsInputMarshaller.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UserFilterBy(
    val isActive: Input<Boolean?> = Input.absent(),
    val isVet: Input<Boolean?> = Input.absent(),
    val isVetVerified: Input<Boolean?> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = UserFlagsInputMarshaller(this)
}

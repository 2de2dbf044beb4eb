/*
 * Holds the optional fields for creating or updating a customer and hands serialization to
 * CustomerInputWriter, which sends only the fields that were set. Every field defaults to
 * Input.absent(), so a caller names just the fields it wants to change, and the Input wrapper
 * keeps an omitted field apart from one set to null. toString, equals and hashCode all cover the
 * same eight fields, so equal inputs also hash alike.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input

/**
 * Fields to create or update a customer
 */
class CustomerInput(
  val defaultBillingAddress: Input<AddressInput> = Input.absent(),
  val defaultShippingAddress: Input<AddressInput> = Input.absent(),
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val isActive: Input<Boolean> = Input.absent(),
  val note: Input<String> = Input.absent(),
  val pimId: Input<String> = Input.absent()
) : InputType {
  /**
   * Each call builds a new writer over this instance, and that writer reads the field values only
   * when marshal runs.
   */
  override fun marshaller(): InputFieldMarshaller = CustomerInputWriter(this)

  override fun toString(): String = "CustomerInput(defaultBillingAddress=$defaultBillingAddress" +
      ", defaultShippingAddress=$defaultShippingAddress" +
      ", firstName=$firstName" +
      ", lastName=$lastName" +
      ", email=$email" +
      ", isActive=$isActive" +
      ", note=$note" +
      ", pimId=$pimId" +
      ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerInput) return false
    return defaultBillingAddress == other.defaultBillingAddress && 
      defaultShippingAddress == other.defaultShippingAddress && 
      firstName == other.firstName && 
      lastName == other.lastName && 
      email == other.email && 
      isActive == other.isActive && 
      note == other.note && 
      pimId == other.pimId
  }

  /**
   * Folds the field hashes in declaration order as result = 31 * result + hash, starting from 0,
   * so the first field's hash ends up multiplied by 31^7 and the last field's by 1.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + defaultBillingAddress.hashCode()
    result = 31 * result + defaultShippingAddress.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + isActive.hashCode()
    result = 31 * result + note.hashCode()
    result = 31 * result + pimId.hashCode()
    return result
  }
}

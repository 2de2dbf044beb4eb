/*
 * Sealed set of two address validation failures, phone number and postal code, each holding a
 * message.
 */
package app.address

public sealed class AddressValidationError {
  public data class PhoneNumberError(
    public val message: String,
  ) : AddressValidationError()

  public data class PostalCodeError(
    public val message: String,
  ) : AddressValidationError()
}

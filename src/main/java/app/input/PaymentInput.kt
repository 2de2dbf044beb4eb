/*
 * Carries card details as required strings plus a nested billing address, and serializes them with
 * an anonymous marshaller.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public data class PaymentInput(
  public val encryptedCardNumber: String,
  public val cardFirstDigits: String,
  public val cardLastDigits: String,
  public val encryptedCvv: String,
  public val integrityCheck: String,
  public val cardExpirationMonth: String,
  public val cardExpirationYear: String,
  public val billingAddress: BillingAddressInput,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = marshaller

  /**
   * The getter builds a new marshaller on every access. All properties are vals, so each of these
   * marshallers writes the same values.
   */
  public val marshaller: InputFieldMarshaller
    get() = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The seven string fields are written in declaration order, exactly as stored.
        writer.writeString("encryptedCardNumber", encryptedCardNumber)
        writer.writeString("cardFirstDigits", cardFirstDigits)
        writer.writeString("cardLastDigits", cardLastDigits)
        writer.writeString("encryptedCvv", encryptedCvv)
        writer.writeString("integrityCheck", integrityCheck)
        writer.writeString("cardExpirationMonth", cardExpirationMonth)
        writer.writeString("cardExpirationYear", cardExpirationYear)
        // The address is nested as an object under billingAddress through its own marshaller.
        writer.writeObject("billingAddress", BillingAddressInputMarshaller(billingAddress))
      }
    }
}

package app.input

import app.adapter.GraphqlInput
import app.marshal.InputMarshaller
import app.marshal.MarshallerWriter

public data class PaymentInput(
  public val encryptedCardNumber: String,
  public val cardFirstDigits: String,
  public val cardLastDigits: String,
  public val encryptedCvv: String,
  public val integrityCheck: String,
  public val cardExpirationMonth: String,
  public val cardExpirationYear: String,
  public val billingAddress: BillingAddressInput,
) : GraphqlInput {
  /**
   * The getter builds a new marshaller on every read. The properties are vals, so every one writes
   * the same values.
   */
  public val marshaller: InputMarshaller
    get() = object : InputMarshaller {
      override fun marshal(writer: MarshallerWriter) {
        writer.writeString("encryptedCardNumber", encryptedCardNumber)
        writer.writeString("cardFirstDigits", cardFirstDigits)
        writer.writeString("cardLastDigits", cardLastDigits)
        writer.writeString("encryptedCvv", encryptedCvv)
        writer.writeString("integrityCheck", integrityCheck)
        writer.writeString("cardExpirationMonth", cardExpirationMonth)
        writer.writeString("cardExpirationYear", cardExpirationYear)
        // The billing address is nested as an object through its own marshaller.
        writer.writeObject("billingAddress", BillingAddressInputMarshaller(billingAddress))
      }
    }
}

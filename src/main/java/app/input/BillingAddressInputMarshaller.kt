package app.input

/**
 * Writes only the fields of the input that are present.
 */
class BillingAddressInputMarshaller(
    val input: BillingAddressInput
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        // Each field is written only when its b flag is set; a null value is then passed through
        // as null.
        if (input.addressDetails.b) {
            writer.d(
                "addressDetails",
                input.addressDetails.a?.marshaller()
            )
        }
        if (input.billingAddressId.b) {
            writer.h(
                "billingAddressId",
                GraphQlTypes.ID,
                input.billingAddressId.a
            )
        }
    }
}

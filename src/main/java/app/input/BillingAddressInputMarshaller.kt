/*
 * Sends a BillingAddressInput to the writer field by field, skipping any field whose defined flag
 * is unset, with addressDetails nested through its own marshaller and billingAddressId sent as an
 * ID.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ei.*

/**
 * Writes only the fields of the input that are present.
 */
class BillingAddressInputMarshaller(
    val input: BillingAddressInput
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        if (input.addressDetails.defined) {
            // A defined but null address passes a null marshaller here.
            writer.writeObject(
                "addressDetails",
                input.addressDetails.value?.marshaller()
            )
        }
        if (input.billingAddressId.defined) {
            writer.writeCustom(
                "billingAddressId",
                GraphQlTypes.ID,
                input.billingAddressId.value
            )
        }
    }
}

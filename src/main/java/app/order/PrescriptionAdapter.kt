/*
 * Builds an OrderLineDetails.Prescription from a required string at fields[0] and a fragment
 * parsed by AllergiesReader, which is wrapped in PrescriptionFragments.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object PrescriptionAdapter : (ResponseReader) -> OrderLineDetails.Prescription {

    override fun invoke(reader: ResponseReader): OrderLineDetails.Prescription {
        return OrderLineDetails.Prescription(
            reader.readString(OrderLineDetails.Prescription.fields[0])!!,
            OrderLineDetails.Prescription.PrescriptionFragments(
                reader.readFragment(OrderLineDetails.Prescription.PrescriptionFragments.fields[0]) {
                    // The !! after readFragment throws if this read yields null, so a Prescription
                    // is never built without its fragment.
                    AllergiesReader.invoke(it)
                }!!
            )
        )
    }
}

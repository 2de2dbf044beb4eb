/*
 * Wraps PrescriptionSummary.mapper.parse as a function returning PrescriptionSummary.
 */
package app.order

import e1.l_2

object ShippingMapper : Function1<l_2, PrescriptionSummary> {
    override fun invoke(reader: l_2): PrescriptionSummary {
        return PrescriptionSummary.mapper.parse(reader)
    }
}

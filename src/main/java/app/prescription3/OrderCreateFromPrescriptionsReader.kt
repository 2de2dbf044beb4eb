/*
 * Builds the created-order object from a response reader by reading __typename and id at their
 * FIELDS positions.
 */
package app.prescription3

import com.apollographql.apollo.api.ResponseField
import e1.*
internal object OrderCreateFromPrescriptionsReader :
    ij.l_2<e1.l_2, OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions> {
  override fun c(reader: e1.l_2): OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions {
    val fields = OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions.FIELDS
    val typename = reader.g(fields[0])!!
    // Both reads use !!, so a missing __typename or id throws NullPointerException instead of
    // producing an object.
    val id = reader.d<String>(fields[1] as c1.p_2.d_2)!!
    return OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions(typename, id)
  }
}

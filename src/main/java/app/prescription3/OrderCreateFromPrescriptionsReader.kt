package app.prescription3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderCreateFromPrescriptionsReader :
    (ResponseReader) -> OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions {
  override fun invoke(reader: ResponseReader): OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions {
    val fields = OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions.FIELDS
    val typename = reader.readString(fields[0])!!
    // The cast selects the custom-type field declared for id. Both reads throw if the value is
    // null.
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    return OrderCreateFromPrescriptionsMutation.OrderCreateFromPrescriptions(typename, id)
  }
}

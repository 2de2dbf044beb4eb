package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Takes a PrescriptionSortBy; field and direction are always written as raw values.
 */
class OrderSortInputMarshaller(
    val input: PrescriptionSortBy
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("field", input.field_?.rawValue)
        writer.writeString("direction", input.direction?.rawValue)
    }
}

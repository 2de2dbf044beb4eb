/*
 * Always writes both sort fields, sending a null enum as a null string.
 */
package app.input

class OrderSortInputMarshaller(
    val input: PrescriptionSortBy
) : e1.f_2 {
    override fun a(writer: e1.g_2) {
        writer.writeString("field", input.field_?.rawValue)
        writer.writeString("direction", input.direction?.rawValue)
    }
}

package app.input

import app.adapter.j_2
import e1.f_2
import e1.g_2

data class VetInput(
    val id: String,
    val pin: String,
) : j_2 {
    fun toMarshaller(): f_2 = object : f_2 {
        override fun a(writer: g_2) {
            // Both fields are always written: id as ID, pin as a string.
            writer.h("id", GraphQlTypes.ID, id)
            writer.f("pin", pin)
        }
    }
}

package app.input

import app.adapter.i_2
import app.adapter.j_2
import e1.f_2
import e1.g_2

data class VetCredentialInput(
    val password: i_2<String?> = i_2(null, false),
    val pin: i_2<String?> = i_2(null, false),
) : j_2 {
    /**
     * Writes password and pin only when b is true, even if the value is null.
     */
    fun toMarshaller(): f_2 = object : f_2 {
        override fun a(writer: g_2) {
            if (password.b) writer.f("password", password.a)
            if (pin.b) writer.f("pin", pin.a)
        }
    }
}

package app.welrito.auth

import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2

class RefillsFactory : hi.f_2, z1_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().z()
    }

    /**
     * Wraps the text as a refills event; null or non-CharSequence input throws.
     */
    override fun c(it: Any?): Any {
        return WelriToEvent.RefillsChangedEvent((it as CharSequence).toString())
    }

    companion object {
        @JvmField
        val INSTANCE = RefillsFactory()

        @JvmField
        val SHARED = RefillsFactory()
    }

}

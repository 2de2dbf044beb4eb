package app.welrito.auth

import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import java.util.TreeSet

class SharedFactories : hi.f_2, z1_2, ff.f_2, xg.j_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().E()
    }

    override fun f(container: ff.d_2): Any {
        return RemoteConfigRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * The input must be a CharSequence; null or any other type throws.
     */
    override fun c(it: Any?): Any {
        return WelriToEvent.ExpirationDateChangedEvent((it as CharSequence).toString())
    }

    override fun l(): Any {
        // Returns a new empty set on every call.
        return TreeSet<Any>()
    }

    /**
     * These are three separate objects, so identity checks between them fail.
     */
    companion object {
        @JvmField
        val INSTANCE = SharedFactories()

        @JvmField
        val SHARED = SharedFactories()

        @JvmField
        val DEFAULT = SharedFactories()
    }

}

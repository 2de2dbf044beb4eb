/*
 * Gathers several small functions behind one class. It can build and cache a single df.b_2
 * instance from a component container, return an int read through a7_2, wrap text in a
 * PrescriptionFormEvent.TextChanged, create an empty list, and map the installer package name. The
 * companion holds four separate instances, and each can serve every role.
 */
package app.prescription.ui

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseCommonRegistrar
import dd.a7_2
import dd.s
import ff.t_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import java.util.Objects

class FirebaseComponentFactory : hi.f_2<CharSequence, Any>, ff.f_2<Any>, z1_2<Any>,
    xg.j_2<Context>, sg.f_2.a_2
{
    override fun f(container: ff.d_2): Any {
        // Components are read through the t_2 cast; a container of any other type throws
        // ClassCastException here.
        val restrictedContainer = container as t_2
        val app = restrictedContainer.b(ze.c_2::class.java)
        val context = restrictedContainer.b(Context::class.java)
        val interopProvider = restrictedContainer.b(zf.d_2::class.java)
        Objects.requireNonNull(app, "null reference")
        Objects.requireNonNull(context, "null reference")
        Objects.requireNonNull(interopProvider, "null reference")
        tc.o_2.h(context.applicationContext)
        // Double-checked lock: the outer test skips locking once the instance exists, and the
        // inner test keeps a second thread from building another.
        if (df.b_2.c == null) {
            synchronized(df.b_2::class.java) {
                if (df.b_2.c == null) {
                    var param = Bundle(1)
                    if (app.g()) {
                        interopProvider.a()
                        app.a()
                        val storage = app.g.get()
                        // The flag is read while holding the storage object's lock. It is put in
                        // the bundle only when app.g() returns true; otherwise the bundle stays
                        // empty.
                        val enabled = synchronized(storage) { storage.b }
                        param.putBoolean(
                            "dataCollectionDefaultEnabled",
                            enabled
                        )
                    }
                    df.b_2.c = df.b_2(
                        s.f(
                            context, param
                        ).b
                    )
                }
            }
        }
        return df.b_2.c
    }

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().G().toInt()
    }

    override fun c(text: CharSequence): Any {
        return PrescriptionFormEvent.TextChanged(text.toString())
    }

    override fun l(): Any {
        return ArrayList<Any>()
    }

    override fun i(context: Context): String {
        val name: String? = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer name yields an empty string without calling FirebaseCommonRegistrar.b.
        return if (name != null) FirebaseCommonRegistrar.b(name) else ""
    }

    companion object {
        @JvmField
        val VERSION_PROVIDER = FirebaseComponentFactory()
        @JvmField
        val PAYLOAD_MAPPER = FirebaseComponentFactory()
        @JvmField
        val INSTALLER_NAME_PROVIDER = FirebaseComponentFactory()
        @JvmField
        val LIST_FACTORY = FirebaseComponentFactory()
    }
}

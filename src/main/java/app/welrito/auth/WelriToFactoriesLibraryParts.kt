// Parts of RefillsFactory.kt and SharedFactories.kt (Firebase config flags, Remote Config's component registrar, a set supplier)
// (first commit) left out of the build, kept here verbatim: library code that R8 merged or
// inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// RefillsFactory.kt, first commit lines 3-6
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
// RefillsFactory.kt, first commit line 8
class RefillsFactory : hi.f_2, z1_2 {
// RefillsFactory.kt, first commit lines 10-13
    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().z()
    }
// SharedFactories.kt, first commit lines 3-8
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import java.util.TreeSet
// SharedFactories.kt, first commit line 10
class SharedFactories : hi.f_2, z1_2, ff.f_2, xg.j_2 {
// SharedFactories.kt, first commit lines 12-19
    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().E()
    }

    override fun f(container: ff.d_2): Any {
        return RemoteConfigRegistrar.`_lambda$getComponents$0`(container)
    }
// SharedFactories.kt, first commit lines 28-31
    override fun l(): Any {
        // Returns a new empty set on every call.
        return TreeSet<Any>()
    }

// Parts of ListErrorMapper.kt, ListResponseMapper.kt, ProfileErrorMapper.kt and ProfileResponseMapper.kt (Firebase flags and registrar)
// (first commit) left out of the build, kept here verbatim: library code that R8 merged or
// inlined into the file, which no job calls and which cannot compile against the
// libraries' public APIs. README ("Files left out of the build") lists them; excluded-sources.txt
// keeps this file out of the compilers.

// ListErrorMapper.kt, first commit lines 3-6
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
// ListErrorMapper.kt, first commit lines 12-15
    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().i()
    }
// ListResponseMapper.kt, first commit lines 9-12
import dd.p8_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
// ListResponseMapper.kt, first commit lines 16-21
object ListResponseMapper : f_2, z1_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return p8_2.h.a().b()
    }
// ProfileErrorMapper.kt, first commit lines 3-6
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
// ProfileErrorMapper.kt, first commit lines 12-15
    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().q()
    }
// ProfileResponseMapper.kt, first commit lines 13-17
import com.google.firebase.datatransport.TransportRegistrar
import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
// ProfileResponseMapper.kt, first commit lines 25-32
object ProfileResponseMapper : f_2, z1_2, ff.f_2, j_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().s()
    }

    override fun l() = ArrayDeque<Any>()
// ProfileResponseMapper.kt, first commit lines 125-128

    override fun f(container: ff.d_2): Any {
        return TransportRegistrar.`_lambda$getComponents$0`(container)
    }

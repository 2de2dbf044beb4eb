package app.mapping

import dd.a7_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import hi.f_2
import result.Result

object ListErrorMapper : f_2, z1_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return a7_2.h.a().i()
    }

    override fun c(o: Any?): Any {
        val e = o as Throwable
        return Result.Error(e, emptyList())
    }
}

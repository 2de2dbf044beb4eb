package app.eltara

import app.items.ItemsStore
import ni.e0_2
import sigcode.SigCode

class SigCodeRepository : ItemsStore {

    val eltaRaSubject = xi.a_2<List<SigCode>>()

    /**
     * Each read wraps the same subject, so values pushed by setItems reach every reader.
     */
    override val items: ei.e<List<SigCode>>
        get() = e0_2(eltaRaSubject)

    override fun setItems(eltaRa: List<SigCode>) {
        eltaRaSubject.c(eltaRa)
    }
}

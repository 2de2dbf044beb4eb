/*
 * An ItemsStore that keeps SigCode lists in a single eltaRaSubject: setItems pushes each list into
 * it, and getItems reads the lists back as a Flowable that keeps only the newest list under
 * backpressure.
 */
package app.eltara

import app.items.ItemsStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import ni.e0_2
import sigcode.SigCode
import ei.*

class SigCodeRepository : ItemsStore {

    val eltaRaSubject = xi.a_2<List<SigCode>>()

    override fun getItems(): Flowable<List<SigCode>> =
        eltaRaSubject.onBackpressureLatest()

    override fun setItems(eltaRa: List<SigCode>) {
        eltaRaSubject.c(eltaRa)
    }
}

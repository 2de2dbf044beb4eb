package app.eltara

import app.items.ItemsStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import sigcode.SigCode

class SigCodeRepository : ItemsStore {

    val eltaRaSubject = BehaviorProcessor.create<List<SigCode>>()

    /**
     * Each read wraps the same subject, so values pushed by setItems reach every reader.
     */
    override fun getItems(): Flowable<List<SigCode>> =
        eltaRaSubject.onBackpressureLatest()

    override fun setItems(eltaRa: List<SigCode>) {
        eltaRaSubject.onNext(eltaRa)
    }
}

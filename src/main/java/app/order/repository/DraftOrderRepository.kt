/*
 * Keeps the current draft lines in memory and streams them to observers; setDraftLines and
 * saveDraftOrder both write to the same processor.
 */
package app.order.repository

import app.order.api.DraftOrderStore
import data.catalog.ProductCategory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ni.e0_2
import ei.*

class DraftOrderRepository : DraftOrderStore {

    // Starts with an empty list, so a new subscriber gets a value at once; toSerialized lets
    // writes come from several threads.
    private val ordersSubject = BehaviorProcessor.createDefault<List<ProductCategory>>(emptyList()).toSerialized()

    override fun observeDraftLines(): Flowable<List<ProductCategory>> {
        // Slow consumers see only the newest list, and a list equal to the last one is not emitted
        // again.
        return ordersSubject.onBackpressureLatest().distinctUntilChanged()
    }

    override fun setDraftLines(list: List<ProductCategory>) {
        ordersSubject.onNext(list)
    }

    // Resets the stored lines to an empty list.
    override fun saveDraftOrder(): Completable {
        // Nothing is cleared until the Completable is subscribed.
        return Completable.fromCallable {
            ordersSubject.onNext(emptyList())
            Unit
        }
    }
}

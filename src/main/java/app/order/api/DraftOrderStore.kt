/*
 * Interface that sets draft lines, observes them as a Flowable and saves the draft order through a
 * Completable.
 */
package app.order.api

import data.catalog.ProductCategory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import ei.a_2
import ei.e
import ei.*

interface DraftOrderStore {
    fun setDraftLines(lines: List<ProductCategory>)

    fun observeDraftLines(): Flowable<List<ProductCategory>>

    fun saveDraftOrder(): Completable
}

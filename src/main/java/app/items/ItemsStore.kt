package app.items

import io.reactivex.rxjava3.core.Flowable
import sigcode.SigCode

interface ItemsStore {
    fun setItems(items: List<SigCode>)
    /**
     * The item list comes back wrapped in a Flowable, not as a plain list.
     */
    fun getItems(): Flowable<List<SigCode>>
}

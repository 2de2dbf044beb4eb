package app.items

import ei.e
import eb.SigCode

interface ItemsStore {
    fun setItems(items: List<SigCode>)
    /**
     * The item list comes back wrapped in e, not as a plain list.
     */
    fun getItems(): e<List<SigCode>>
}

package presenter

import androidx.lifecycle.y_2
import java.util.HashMap

class PresenterStore : y_2() {
    val presenters: HashMap<Any, Presenter<*, *>> = HashMap()

    /**
     * Disposes every presenter's subscriptions, then empties the map so none is used again.
     */
    override fun a() {
        presenters.values.forEach { it.disposables.d() }
        presenters.clear()
    }
}

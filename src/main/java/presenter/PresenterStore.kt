/*
 * A ViewModel that keeps presenters by key. When cleared, it calls clear on each presenter's
 * disposables and then empties the map.
 */
package presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.y_2
import java.util.HashMap

class PresenterStore : ViewModel() {
    val presenters: HashMap<Any, Presenter<*, *>> = HashMap()

    override fun onCleared() {
        presenters.values.forEach { it.disposables.clear() }
        presenters.clear()
    }
}

package rxreview

import androidx.recyclerview.widget.DiffUtil
import events.EventProcessor
import telvovik.TelvoVikEvent

/**
 * The vets the review keeps for its vet choice (the inline sheet's list, loading and error), and
 * the sheet's events. It stands where the review names telvovik.TelvoVikBottomSheet, whose list
 * and events the review reads under these names.
 */
class VetSheet(@Suppress("UNUSED_PARAMETER") context: android.content.Context) {
    class Items { var items: List<Any> = emptyList() }

    val adapter = Items()
    var loading = false
        private set
    var error: String? = null
        private set
    val vetSelectedEvents = EventProcessor<TelvoVikEvent>()
    val searchEvents = EventProcessor<TelvoVikEvent>()
    val nextPageEvents = EventProcessor<TelvoVikEvent>()

    fun setLoading(loading: Boolean) { this.loading = loading }

    fun showError(error: String) { this.error = error }

    fun updateItems(items: List<Any>, @Suppress("UNUSED_PARAMETER") diffResult: DiffUtil.DiffResult) {
        adapter.items = items
        error = null
    }
}

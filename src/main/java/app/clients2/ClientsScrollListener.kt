/*
 * Once scrolling settles to the idle state, this listener calls h on the RecyclerView it holds
 * with the fragment's onScrollListener, then calls b0 on it with itself.
 */
package app.clients2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.*
import com.priberix.chewyforvets.ui.main.pages.directory.clients.fragment.ClientsFragment

class ClientsScrollListener(
	val recyclerView: RecyclerView,
	val fragmentRef: ClientsFragment,
	val clients: List<*>
) : RecyclerView.OnScrollListener() {
	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			this.recyclerView.h(fragmentRef.onScrollListener)
			this.recyclerView.b0(this)
		}
	}
}

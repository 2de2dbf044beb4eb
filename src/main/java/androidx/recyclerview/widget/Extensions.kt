// R8 names of members of RecyclerView (h addOnScrollListener, b0 removeOnScrollListener, g0 scrollToPosition, j0
// smoothScrollToPosition) and LinearLayoutManager (P0 and S0, both findFirstVisibleItemPosition as the built code
// reads them), each handing on to the public member.
package androidx.recyclerview.widget

/** addOnScrollListener */
fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** removeOnScrollListener */
fun RecyclerView.b0(listener: RecyclerView.OnScrollListener) = removeOnScrollListener(listener)

/** scrollToPosition */
fun RecyclerView.g0(position: Int) = scrollToPosition(position)

/** smoothScrollToPosition */
fun RecyclerView.j0(position: Int) = smoothScrollToPosition(position)

/** findFirstVisibleItemPosition */
fun LinearLayoutManager.P0(): Int = findFirstVisibleItemPosition()

/** findFirstVisibleItemPosition */
fun LinearLayoutManager.S0(): Int = findFirstVisibleItemPosition()

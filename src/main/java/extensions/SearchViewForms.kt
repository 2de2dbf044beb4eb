package extensions

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

/** One value as a one-element list. */
fun <T> T.asList(): List<T> = listOf(this)

/** The toolbar lifts while the list under it is scrolled away from its top. */
fun Toolbar.bindToolbarState(scrolled: Boolean) {
    elevation = if (scrolled) 4 * resources.displayMetrics.density else 0f
}

/** Shows the list, or hides it (gone) when there is nothing to list. */
fun RecyclerView.setRecyclerVisible(visible: Boolean) = setVisible(visible)

/** setupToolbar with the back icon's listener under the name the product search passes it. */
fun Toolbar.setupToolbar(navigationIcon: Int, title: String?, onBackIconClick: () -> Unit) =
    setupToolbar(navigationIcon, title, null, onBackIconClick)

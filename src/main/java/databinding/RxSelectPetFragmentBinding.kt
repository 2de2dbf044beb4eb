/*
 * Binds the pet-selection layout, whose top view must be a LinearLayout. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and then calls bind. bind
 * casts the root and finds eight children (list, refresh layout, empty state, banner, progress
 * bar, toolbar) by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R

/**
 * Binding of rx_select_pet_fragment, the pet selection of a new prescription.
 */
class RxSelectPetFragmentBinding private constructor(
    private val rootView: LinearLayout,
    val dismissButton: Button,
    val emailConfBanner: LinearLayout,
    val emptyState: TextView,
    val progressBar: ProgressBar,
    val recycler: RecyclerView,
    val refreshLayout: SwipeRefreshLayout,
    val toolbar: Toolbar,
    val toolbarContainer: FrameLayout
) : ViewBinding {

    /**
     * The return type is narrowed to LinearLayout, so callers get the root's layout methods
     * without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RxSelectPetFragmentBinding {
            val root = inflater.inflate(R.layout.rx_select_pet_fragment, parent, false)
            // A null parent with attachToParent true skips addView quietly.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast is the first argument, so it runs before any lookup. A root of another type
         * throws ClassCastException before a missing child could be reported.
         */
        @JvmStatic
        fun bind(rootView: View): RxSelectPetFragmentBinding = RxSelectPetFragmentBinding(
            rootView as LinearLayout,
            find(rootView, R.id.dismiss_button),
            find(rootView, R.id.email_conf_banner),
            find(rootView, R.id.empty_state),
            find(rootView, R.id.progress_bar),
            find(rootView, R.id.recycler),
            find(rootView, R.id.refresh_layout),
            find(rootView, R.id.toolbar),
            find(rootView, R.id.toolbar_container)
        )

        /**
         * A missing id throws NullPointerException that names the full resource, for example
         * ending in ":id/recycler".
         */
        private fun <T : View> find(rootView: View, id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

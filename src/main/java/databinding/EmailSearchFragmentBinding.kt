/*
 * Binds the e-mail search screen's views: inflate builds R.layout.email_search_fragment, and bind
 * looks up each required id, throwing at the first absent one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView

/**
 * Binding of email_search_fragment, the search for the shop account to connect by e-mail.
 */
class EmailSearchFragmentBinding private constructor(
    private val rootView: ConstraintLayout,
    val accountFound: TextView,
    val connectButton: BigButtonView,
    val createNewAccountText: TextView,
    val noMatchContainer: LinearLayout,
    val scrollView: ScrollView,
    val search: EditText,
    val searchIcon: ImageView,
    val searchProgressBar: ProgressBar,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EmailSearchFragmentBinding {
            val root = inflater.inflate(R.layout.email_search_fragment, parent, false)
            // parent?. skips attaching when parent is null, where the Java bindings would throw.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): EmailSearchFragmentBinding {
            // Each find call's type is inferred from the constructor slot it fills, so an id
            // placed in the wrong slot throws ClassCastException at run time.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root cast fails before any lookup,
            // unlike the Java bindings, where the cast comes last.
            return EmailSearchFragmentBinding(
                root as ConstraintLayout, find(R.id.account_found), find(R.id.connect_button),
                find(R.id.create_new_account_text), find(R.id.no_match_container), find(R.id.scroll_view),
                find(R.id.search), find(R.id.search_icon), find(R.id.search_progress_bar), find(R.id.toolbar)
            )
        }
    }
}

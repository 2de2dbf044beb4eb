package binding

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of email_connect_fragment, the choice between connecting and creating the client's
 * shop account; the screen looks its views up itself and builds the binding from them.
 */
class EmailConnectBinding(
    private val rootView: ConstraintLayout,
    val cardContainer: ConstraintLayout,
    val header: TextView,
    val matchConnectContainer: ConstraintLayout,
    val matchContainer: LinearLayout,
    val matchCreateBody: TextView,
    val matchCreateContainer: ConstraintLayout,
    val noMatchConnectContainer: ConstraintLayout,
    val noMatchContainer: LinearLayout,
    val noMatchCreateBody: TextView,
    val noMatchCreateContainer: ConstraintLayout,
    val scrollView: ScrollView,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}

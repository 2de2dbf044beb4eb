package app.binding

import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.priberix.chewyforvets.ui.view.BigButtonView

/**
 * Binding of email_create_account_fragment, the consent to connect or create the client's shop
 * account; the screen looks its views up itself and builds the binding from them.
 */
class EmailCreateAccountFragmentBinding(
    private val rootView: ConstraintLayout,
    val button: BigButtonView,
    val cardView: CardView,
    val checkbox: CheckBox,
    val checkboxText: TextView,
    val email: TextView,
    val header: TextView,
    val scrollView: ScrollView,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}

package databinding

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.priberix.chewyforvets.ui.view.BigButtonView

/**
 * Binding of find_chewy_account_fragment, the search for a client's shop account; the screen
 * looks its views up itself and builds the binding from them.
 */
class FindChewyAccountFragmentBinding(
    private val rootView: ConstraintLayout,
    val accountAlreadyExists: TextView,
    val createAccountButton: BigButtonView,
    val findAccountButton: BigButtonView,
    val matchEmail: TextView,
    val scrollView: ScrollView,
    val search: EditText,
    val selectAccountButton: BigButtonView,
    val subTitle: TextView,
    val successContainer: LinearLayout,
    val title: TextView,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}

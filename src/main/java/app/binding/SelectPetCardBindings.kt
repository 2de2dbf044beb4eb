package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.priberix.chewyforvets.ui.view.BigButtonView

/*
 * The bindings of the order's pet-step cards, as SelectPetAdapter's holders build them from their
 * views. (ItemCardBinding.java and ClientInfoBinding.java, R8's merges of several bindings and
 * factories under these names, stay out of the build.)
 */

/** email_connect_account_card: the prompt to connect the client's shop account. */
class ItemCardBinding(
    private val rootView: CardView,
    val subtitle: TextView,
    val container: ConstraintLayout,
    val image: ImageView,
    val title: TextView,
    val card: CardView,
    val badge: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** client_info_card: the client's name, e-mail, phone and address. */
class ClientInfoBinding(
    private val rootView: ConstraintLayout,
    val address: TextView,
    val addressHeader: TextView,
    val email: TextView,
    val emailHeader: TextView,
    val guideline: Guideline,
    val name: TextView,
    val phone: TextView,
    val phoneHeader: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** client_recovery_match_card: change, create or find the client's shop account. */
class ClientMatchRecoveryBinding(
    private val rootView: CardView,
    val changeAccountButton: BigButtonView,
    val createAccountButton: BigButtonView,
    val findAccountButton: BigButtonView,
    val matchContainer: ConstraintLayout,
    val matchEmail: TextView,
    val matchSubMessage: TextView,
    val noMatchContainer: ConstraintLayout,
    val noMatchSubTitle: TextView,
    val rxBadge: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

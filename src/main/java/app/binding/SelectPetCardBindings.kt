package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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

/**
 * email_connect_account_card: the prompt to connect the client's shop account; and, under the same
 * name (R8 merged the two bindings), email_confirmation_fragment: the order's e-mail step.
 */
class ItemCardBinding private constructor(private val rootView: View) : ViewBinding {
    lateinit var subtitle: TextView; private set
    lateinit var container: ConstraintLayout; private set
    lateinit var image: ImageView; private set
    lateinit var title: TextView; private set
    lateinit var card: CardView; private set
    lateinit var badge: TextView; private set

    constructor(
        rootView: CardView,
        subtitle: TextView,
        container: ConstraintLayout,
        image: ImageView,
        title: TextView,
        card: CardView,
        badge: TextView,
    ) : this(rootView) {
        this.subtitle = subtitle
        this.container = container
        this.image = image
        this.title = title
        this.card = card
        this.badge = badge
    }

    lateinit var emailConfirmation: EmailConfirmationBinding; private set
    lateinit var progress: ProgressBar; private set
    lateinit var progressContainer: ConstraintLayout; private set
    lateinit var progressTitle: TextView; private set
    lateinit var toolbar: Toolbar; private set
    lateinit var toolbarContainer: ConstraintLayout; private set

    constructor(
        rootView: ConstraintLayout,
        emailConfirmation: EmailConfirmationBinding,
        progress: ProgressBar,
        progressContainer: ConstraintLayout,
        progressTitle: TextView,
        toolbar: Toolbar,
        toolbarContainer: ConstraintLayout,
    ) : this(rootView) {
        this.emailConfirmation = emailConfirmation
        this.progress = progress
        this.progressContainer = progressContainer
        this.progressTitle = progressTitle
        this.toolbar = toolbar
        this.toolbarContainer = toolbarContainer
    }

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

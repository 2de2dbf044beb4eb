/*
 * Binds the prescription-review layout to typed fields: the approve and send-to-vet rows with
 * their vet pickers and chevrons, the pet card and the pending-approvals list. inflate builds the
 * view tree and hands its root to bind. bind finds twenty-two children by id and passes them with
 * the root to the private constructor. The first missing id stops bind with an exception, so a
 * binding always holds every view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard

/**
 * Binding of rx_review_fragment: who approves the new prescriptions (approve now or send to a
 * vet, and the vet), the pet and the prescriptions.
 */
class RxReviewFragmentBinding private constructor(
    private val rootView: View,
    val approveRadioButton: RadioButton,
    val approveRadioClick: View,
    val approveRadioContainer: View,
    val approveSelectVetContainer: View,
    val approveSelectVetContainerClick: View,
    val approveSelectedVet: TextView,
    val chevron1: View,
    val chevron2: View,
    val continueButton: Button,
    val newPendingApprovalTitle: TextView,
    val newPendingApprovalsContainer: LinearLayout,
    val petCard: PetCard,
    val scrollView: ScrollView,
    val sendToVetRadioButton: RadioButton,
    val sendToVetRadioClick: View,
    val sendToVetRadioContainer: View,
    val sendToVetSelectVetContainer: View,
    val sendToVetSelectVetContainerClick: View,
    val sendToVetSelectedVet: TextView,
    val toolbar: Toolbar,
    val vetChevron1: View,
    val vetChevron2: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RxReviewFragmentBinding {
            // Passing false lets the parent supply layout params to the root without adding it.
            // inflate then returns the layout's own top view, not the parent, and bind searches
            // under that view.
            val root = inflater.inflate(R.layout.rx_review_fragment, parent, false)
            // With attachToParent true and a null parent, the safe call skips addView, so the root
            // comes back detached and no exception is thrown.
            if (attachToParent) parent?.addView(root)
            // bind runs whether or not the root was attached, so its lookups do not depend on the
            // parent.
            return bind(root)
        }

        /**
         * Lookups run in argument order. If approve_radio_click and toolbar are both absent, the
         * exception names approve_radio_click and the later ids are never tried.
         */
        @JvmStatic
        fun bind(rootView: View) = RxReviewFragmentBinding(
            rootView,
            find(rootView, R.id.approve_radio_button),
            find(rootView, R.id.approve_radio_click),
            find(rootView, R.id.approve_radio_container),
            find(rootView, R.id.approve_select_vet_container),
            find(rootView, R.id.approve_select_vet_container_click),
            find(rootView, R.id.approve_selected_vet),
            find(rootView, R.id.chevron1),
            find(rootView, R.id.chevron2),
            find(rootView, R.id.continue_button),
            find(rootView, R.id.new_pending_approval_title),
            find(rootView, R.id.new_pending_approvals_container),
            find(rootView, R.id.pet_card),
            find(rootView, R.id.scroll_view),
            find(rootView, R.id.send_to_vet_radio_button),
            find(rootView, R.id.send_to_vet_radio_click),
            find(rootView, R.id.send_to_vet_radio_container),
            find(rootView, R.id.send_to_vet_select_vet_container),
            find(rootView, R.id.send_to_vet_select_vet_container_click),
            find(rootView, R.id.send_to_vet_selected_vet),
            find(rootView, R.id.toolbar),
            find(rootView, R.id.vet_chevron1),
            find(rootView, R.id.vet_chevron2)
        )

        /**
         * The same lookup as the overview binding's. Its NullPointerException message builds the
         * resource name only on failure.
         */
        private fun <T : View> find(rootView: View, id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

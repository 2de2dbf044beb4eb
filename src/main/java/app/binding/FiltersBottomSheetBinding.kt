package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.android.material.card.MaterialCardView
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.chewyforvets.R

/**
 * Binding of filters_bottom_sheet as the product search's facet sheet reads it: the close icon,
 * the facet list and the clear-all button (the merged class in FiltersBottomSheetBinding.java
 * stays out of the build).
 */
open class FiltersBottomSheetBinding internal constructor(val root: View, val emailCard: View, open val emailInput: View, open val continueButton: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FiltersBottomSheetBinding {
            val root = inflater.inflate(R.layout.filters_bottom_sheet, null, false)
            return FiltersBottomSheetBinding(root, root.findViewById(R.id.close), root.findViewById(R.id.recycler), root.findViewById(R.id.clear_all))
        }

        /** Binds the included email_confirmation layout (R8 merged its binding under this name). */
        @JvmStatic
        fun bind(rootView: View): EmailConfirmationBinding {
            val root = rootView as ScrollView
            return EmailConfirmationBinding(
                root, root.findViewById(R.id.continue_button), root.findViewById(R.id.email), root.findViewById(R.id.email_input), root
            )
        }
    }
}

/**
 * Binding of email_confirmation (the e-mail field, its card and Continue, in a scroll view), which
 * the e-mail steps reach through FiltersBottomSheetBinding.bind.
 */
class EmailConfirmationBinding(
    root: ScrollView,
    override val continueButton: BigButtonView,
    val email: MaterialCardView,
    override val emailInput: EditText,
    val scrollView: ScrollView,
) : FiltersBottomSheetBinding(root, email, emailInput, continueButton)

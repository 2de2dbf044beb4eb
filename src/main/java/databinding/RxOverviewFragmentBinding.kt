/*
 * Binds the pay-now or pay-later overview layout to typed fields. bind takes the root of a layout
 * that is already inflated, finds nine children by id and passes them with the root to the private
 * constructor. A binding therefore exists only when every view was found. There is no inflate
 * here, so the caller must inflate the layout first.
 */
package databinding

import android.view.View
import android.widget.RadioButton
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView

/**
 * Binding of rx_overview_fragment, the new-prescription overview (pay now or pay later).
 */
class RxOverviewFragmentBinding private constructor(
    private val rootView: View,
    val continueButton: BigButtonView,
    val payLaterCardContainer: View,
    val payLaterRadioButton: RadioButton,
    val payLaterRadioButtonClick: View,
    val payNowCardContainer: View,
    val payNowRadioButton: RadioButton,
    val payNowRadioButtonClick: View,
    val scrollView: ScrollView,
    val toolbar: Toolbar
) : ViewBinding {

    /**
     * Returns the exact view that bind was given, typed only as View.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = RxOverviewFragmentBinding(
            rootView,
            find(rootView, R.id.continue_button),
            find(rootView, R.id.pay_later_card_container),
            find(rootView, R.id.pay_later_radio_button),
            find(rootView, R.id.pay_later_radio_button_click),
            find(rootView, R.id.pay_now_card_container),
            find(rootView, R.id.pay_now_radio_button),
            find(rootView, R.id.pay_now_radio_button_click),
            find(rootView, R.id.scroll_view),
            find(rootView, R.id.toolbar)
        )

        /**
         * Each bind argument goes through this lookup, and T is taken from the constructor
         * parameter it fills. A missing id throws NullPointerException with the full resource
         * name, such as "com.priberix.chewyforvets:id/toolbar". A view of another class fails with
         * ClassCastException when it reaches that parameter.
         */
        private fun <T : View> find(rootView: View, id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

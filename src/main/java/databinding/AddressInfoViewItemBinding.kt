package databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.address_info_view_item, the client profile's default shipping address row
 * with its link to all the client's addresses.
 */
class AddressInfoViewItemBinding(
    private val rootView: ConstraintLayout,
    val address: TextView,
    val addressCard: CardView,
    val addressesHeader: TextView,
    val addressesLabel: TextView,
    val divider3: View,
    val viewAllAddresses: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /* The names the client profile's adapter binds these views by. */
    val tax: TextView get() = address
    val divider: TextView get() = viewAllAddresses
}

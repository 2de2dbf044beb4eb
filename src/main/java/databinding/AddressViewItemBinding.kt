package databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.address_view_item, one of a client's addresses: name, street lines and
 * city/state/zip in a card that shows whether it is selected.
 */
class AddressViewItemBinding(
    private val rootView: CardView,
    val addressContainer: ConstraintLayout,
    val clientAddress1: TextView,
    val clientAddress2: TextView,
    val clientAddress3: TextView,
    val name: TextView,
    val petContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): CardView = rootView

    /* The names the addresses adapter binds these views by. */
    val card: ConstraintLayout get() = addressContainer
    val container: FrameLayout get() = petContainer
    val fullName: TextView get() = name
    val streetAddress1: TextView get() = clientAddress1
    val streetAddress2: TextView get() = clientAddress2
    val cityStateZip: TextView get() = clientAddress3
}

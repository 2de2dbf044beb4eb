/*
 * Holds one address item for a RecyclerView and builds its view binding by hand. The init block
 * looks up each required child view by resource id, then constructs the binding from the root view
 * and those children. The onItemClick callback is kept on the holder for click handling.
 */
package ui.addressitem

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.AddressViewItemBinding as ItemCardBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

class ClientAddressViewHolder(view: View, val onItemClick: ((ClientAddress) -> Unit)?) : RecyclerView.ViewHolder(view) {

    val binding: ItemCardBinding

    init {
        // Looks up a required child view and fails with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // All lookups run before the binding is built, so if any id is missing from the layout the
        // constructor throws NullPointerException naming that id instead of leaving binding
        // unassigned.
        val addressContainer = requireChild<ConstraintLayout>(R.id.address_container)
        val clientAddress1 = requireChild<TextView>(R.id.client_address_1)
        val clientAddress2 = requireChild<TextView>(R.id.client_address_2)
        val clientAddress3 = requireChild<TextView>(R.id.client_address_3)
        val name = requireChild<TextView>(R.id.name)
        val petContainer = requireChild<FrameLayout>(R.id.pet_container)
        // The root view is cast to CardView, so the item layout's root must be a CardView or this
        // line throws ClassCastException.
        binding = ItemCardBinding(view as CardView,
                addressContainer,
                clientAddress1,
                clientAddress2,
                clientAddress3,
                name,
                petContainer)
    }
}

/*
 * Routes a click to the view holder's onItemClick, passing the address captured at construction
 * and ignoring the clicked view.
 */
package ui.addressitem

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress

class AddressClickListener(val viewHolder: ClientAddressViewHolder,
                           val address: ClientAddress) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.onItemClick(address)
    }
}

/*
 * Forwards clicks to the onClickListener of the AddressInfo item held by this listener.
 */
package viewholder

import android.view.View
import u4.ClientProfileAdapterItem as ClientProfileItem

class SecondaryClickListener(private val holder: ClientProfileItem.AddressInfo): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onClickListener.onClick()
    }
}

/*
 * Forwards a click to the emailOnClickListener of the ClientInfo item it was built with.
 */
package viewholder

import android.view.View
import u4.ClientProfileAdapterItem as ClientProfileItem

class CancelClickListener(private val holder: ClientProfileItem.ClientInfo): View.OnClickListener {
    override fun onClick(v: View) {
        holder.emailOnClickListener.onClick()
    }
}

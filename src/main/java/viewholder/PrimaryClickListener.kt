/*
 * Passes each click on to the onClickListener of the AddPetButton item given at construction.
 */
package viewholder

import android.view.View
import u4.ClientProfileAdapterItem as ClientProfileItem

class PrimaryClickListener(private val holder: ClientProfileItem.AddPetButton): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onClickListener.onClick()
    }
}

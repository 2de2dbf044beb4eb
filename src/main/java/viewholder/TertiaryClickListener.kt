/*
 * Hands each click to the MiveliaInfo item's changeDateOnClickListener; the clicked view is not
 * passed on.
 */
package viewholder

import android.view.View
import u4.ClientProfileAdapterItem as ClientProfileItem

class TertiaryClickListener(private val holder: ClientProfileItem.MiveliaInfo): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.changeDateOnClickListener.onClick()
    }
}

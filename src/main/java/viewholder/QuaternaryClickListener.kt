/*
 * Sends clicks to the MiveliaInfo item's orderNowOnClickListener, reading it from the item on
 * every click.
 */
package viewholder

import android.view.View
import u4.ClientProfileAdapterItem as ClientProfileItem

class QuaternaryClickListener(private val holder: ClientProfileItem.MiveliaInfo): View.OnClickListener {
    override fun onClick(v: View) {
       holder.orderNowOnClickListener.onClick()
    }
}

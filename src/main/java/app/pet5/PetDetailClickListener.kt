/*
 * Forwards a tap to the holder's adapter listener with the text captured when the row was bound.
 */
package app.pet5

import android.view.View

class PetDetailClickListener(
        private val holder: PetDetailAdapter.PetDetailViewHolder, private val text: String) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.listener.onDetailSelected(text)
    }
}

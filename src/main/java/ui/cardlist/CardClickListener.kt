/*
 * On any click, this hands its stored client summary to the holder's ClientSelectionListener,
 * whichever view was clicked.
 */
package ui.cardlist

import android.view.View
import app.staff.UserSummary

class CardClickListener(val holder: PrescriptionViewHolder, val item: UserSummary): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onClientSelected(item)
    }
}

/*
 * Click handler made on each bind; it ignores the clicked view and passes the captured item's id
 * to the holder's callback.
 */
package app.prescriptions.adapter

import android.view.View
import app.prescription.model.PrescriptionItem

class PrescriptionClickListener(
    private val holder: PrescriptionViewHolder,
    private val item: PrescriptionItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.onClickListener(item.id)
    }
}

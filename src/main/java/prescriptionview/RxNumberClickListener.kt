package prescriptionview

import android.view.View
import app.draftorder.PrescriptionDetailsView

/**
 * A tap on a line's rx number hands that number, as text, to the line's click listener.
 */
class RxNumberClickListener(
    val rxId: Int,
    val listener: PrescriptionDetailsView.ItemClickListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onSelect(rxId.toString())
    }
}

package prescriptionview

import android.view.View
import app.draftorder.PrescriptionDetailsView

/**
 * A tap on a line's rx number hands the line's prescription id to the line's click listener.
 */
class RxNumberClickListener(
    val rxId: String,
    val listener: PrescriptionDetailsView.ItemClickListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onSelect(rxId.toString())
    }
}

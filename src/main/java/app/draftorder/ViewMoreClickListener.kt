/*
 * Toggles the details section of a PrescriptionDetailsView with ViewUtils animations. A visible
 * section collapses and the link changes to view more; a hidden one expands and the link changes
 * to view less. Each label change happens in the lambda passed to the animation call.
 */
package app.draftorder

import android.view.View
import animation.ViewUtils
import com.priberix.chewyforvets.R

/*
 * Listens for clicks to toggle details
 */
class ViewMoreClickListener(val prescriptionDetailsView: PrescriptionDetailsView) :
    View.OnClickListener {

  override fun onClick(view: View) {
    val details = prescriptionDetailsView.binding.details
    // Visibility is read at click time, and any state other than VISIBLE, including INVISIBLE,
    // takes the expand branch.
    if (details.visibility == View.VISIBLE) {
      ViewUtils.collapse(
          details,
          {
            prescriptionDetailsView.binding.viewMore.text =
                prescriptionDetailsView.context.getString(R.string.view_more)
          },
          1)
    }
    else {
      ViewUtils.expand(
          details,
          {
            prescriptionDetailsView.binding.viewMore.text =
                prescriptionDetailsView.context.getString(R.string.view_less)
          },
          null,
          13)
    }
  }
}

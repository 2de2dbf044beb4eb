/*
 * Toggles the details section through the collapse and expand extension functions, and
 * PrescriptionDetailsView attaches it in bind. The lambda passed to each call switches the link
 * text between view more and view less.
 */
package app.draftorder

import android.view.View
import extensions.collapse
import extensions.expand
import com.priberix.chewyforvets.R

/*
 * Listens for clicks to toggle details
 */
class ViewMoreToggleListener(val prescriptionDetailsView: PrescriptionDetailsView) :
    View.OnClickListener {

  override fun onClick(view: View) {
    val details = prescriptionDetailsView.binding.details
    // Only VISIBLE collapses; GONE or INVISIBLE details take the expand branch.
    if (details.visibility == View.VISIBLE) {
      details.collapse {
        prescriptionDetailsView.binding.viewMore.text =
            prescriptionDetailsView.context.getString(R.string.view_more)
      }
    }
    else {
      details.expand {
        prescriptionDetailsView.binding.viewMore.text =
            prescriptionDetailsView.context.getString(R.string.view_less)
      }
    }
  }
}

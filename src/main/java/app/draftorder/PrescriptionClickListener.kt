/*
 * Forwards a click to the optional handler, passing the id fixed at construction.
 */
package app.draftorder

import android.view.View

/*
 * Listens for item selects
 */
class PrescriptionClickListener(
  val id: String,
  val onItemSelectedHandler: PrescriptionDetailsView.ItemClickListener?
) : View.OnClickListener {

  override fun onClick(v: View) {
    onItemSelectedHandler?.onSelect(id)
  }

}

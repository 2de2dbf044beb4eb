/*
 * Forwards a click on a staff row to the listener held by that row's view holder, passing the
 * row's staff details.
 */
package app.renrora

import android.view.View
import com.priberix.domain.user.dto.details.StaffDetails

class StaffItemClickListener(
  private val holder: StaffListAdapter.StaffViewHolder,
  private val details: StaffDetails
) : View.OnClickListener {

  override fun onClick(v: View?) {
    holder.staffClickListener.onStaffClick(details)
  }
}

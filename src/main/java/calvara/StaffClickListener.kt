/*
 * Forwards a click on a staff row to the adapter's onItemClick callback, passing the staff member
 * that was bound to that row.
 */
package calvara

import android.view.View
import com.priberix.domain.user.dto.details.StaffDetails

class StaffClickListener(
    val holder: StaffListAdapter.StaffViewHolder,
    val staff: StaffDetails
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.onItemClick(staff)
    }
}

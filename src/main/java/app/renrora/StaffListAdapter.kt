/*
 * Shows staff rows and a loading row in a RecyclerView. Each item's class picks a view type, and
 * that type picks the layout to inflate. Only staff rows are bound: they get the person's name and
 * a click handler that reports the row's details to the listener given at construction.
 */
package app.renrora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding
import com.priberix.chewyforvets.R
import com.priberix.domain.user.dto.details.StaffDetails

class StaffListAdapter(
  private val clickListener: StaffViewHolder.StaffClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Must hold only StaffDetails and LoadingItem entries, since any other type makes
   * getItemViewType throw. Assigning a new list does not itself notify the adapter.
   */
  var items = emptyList<Any>()

  // 0: staff row, 1: loading row
  override fun getItemViewType(position: Int): Int =
    when (val item = items[position]) {
      is StaffDetails -> 0
      is LoadingItem -> 1
      else -> error("Unknown item type: $item")
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> StaffViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.staff_view_item, parent, false),
        clickListener
      )
      1 -> LoadingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.fetch_in_progress_item, parent, false)
      )
      else -> error("Unknown view type: $viewType")
    }
  }

  /**
   * Loading rows are left as inflated. Each bind sets a new click handler, so a recycled row
   * reports its current item.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as? StaffViewHolder)?.run {
      val item = items[position] as StaffDetails
      binding.staffName.text = item.fullName
      binding.title.setOnClickListener(StaffItemClickListener(this, item))
    }
  }

  override fun getItemCount(): Int = items.size

  class StaffViewHolder(
    v: View,
    val staffClickListener: StaffClickListener
  ) : RecyclerView.ViewHolder(v) {
    /**
     * The inflated row must be a TextView, or this cast throws.
     */
    val binding = (v as TextView).let { TitleSubtitleBinding(it, it) }

    interface StaffClickListener {
      fun onStaffClick(staffDetails: StaffDetails)
    }
  }

  class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)

  object LoadingItem
}

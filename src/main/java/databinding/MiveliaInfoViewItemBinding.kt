package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.mivelia_info_view_item, one autoship of the client: number, status, next
 * date, frequency, product images and the change-date / order-now actions.
 */
class MiveliaInfoViewItemBinding(
    private val rootView: CardView,
    val activeStatus: TextView,
    val miveliaHeader: TextView,
    val miveliaIcon: ImageView,
    val miveliaRecurringDate: TextView,
    val changeDate: TextView,
    val divider1: View,
    val divider2: View,
    val numMoreItems: TextView,
    val orderNow: TextView,
    val productImageContainer: LinearLayout,
    val progress: ProgressBar,
    val recurrence: TextView,
) : ViewBinding {
    override fun getRoot(): CardView = rootView

    /* The names the client profile's adapter binds these views by. */
    val value: TextView get() = miveliaHeader
    val label: TextView get() = activeStatus
    val note: TextView get() = miveliaRecurringDate
    val footer: TextView get() = recurrence
    val total: TextView get() = changeDate
    val tax: TextView get() = orderNow
    val itemsContainer: LinearLayout get() = productImageContainer
    val discount: TextView get() = numMoreItems
    val separatorOne: View get() = divider1
    val separatorTwo: View get() = divider2
    val separatorThree: ProgressBar get() = progress
    val divider: ImageView get() = miveliaIcon
}

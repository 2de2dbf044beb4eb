/*
 * Builds the binding for a RecyclerView row whose children include text fields, an image view, a
 * LinearLayout container and a progress bar. The binding is built as the holder is constructed.
 * Twelve child views are fetched from itemView in a fixed order, and each fetch is reached only
 * after the previous one succeeded. The full set, plus the root cast to CardView, becomes an
 * OrderSummaryBinding. If any view is absent, construction stops with a NullPointerException
 * naming it, so no holder is left half bound.
 */
package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import databinding.MiveliaInfoViewItemBinding as OrderSummaryBinding
import com.priberix.chewyforvets.R
import views.ViewFinder

class MiveliaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * binding is set once, while the constructor runs. The nested chain can exit only by
     * return@run with a complete binding or by reaching the throw.
     */
    val binding: OrderSummaryBinding =
        run {
            // Id of the view being looked up, reported if it is missing.
            var missingId = R.id.active_status
            // activeStatus is looked up first, so a layout lacking it fails before any other view
            // is checked.
            val activeStatus = ViewFinder.findChildViewById(itemView, R.id.active_status) as TextView?
            if (activeStatus != null) {
                missingId = R.id.mivelia_header
                val miveliaHeader = ViewFinder.findChildViewById(itemView, R.id.mivelia_header) as TextView?
                if (miveliaHeader != null) {
                    missingId = R.id.mivelia_icon
                    // The icon must be an ImageView. A view of another type under this id makes
                    // the nullable cast throw ClassCastException, which is not turned into the
                    // missing-view message.
                    val miveliaIcon = ViewFinder.findChildViewById(itemView, R.id.mivelia_icon) as ImageView?
                    if (miveliaIcon != null) {
                        missingId = R.id.mivelia_recurring_date
                        val miveliaRecurringDate =
                            ViewFinder.findChildViewById(itemView, R.id.mivelia_recurring_date) as TextView?
                        if (miveliaRecurringDate != null) {
                            missingId = R.id.change_date
                            val changeDate = ViewFinder.findChildViewById(itemView, R.id.change_date) as TextView?
                            if (changeDate != null) {
                                missingId = R.id.divider1
                                // Both dividers skip the cast and are held as View, so their type
                                // is not checked.
                                val divider1: View? = ViewFinder.findChildViewById(itemView, R.id.divider1)
                                if (divider1 != null) {
                                    missingId = R.id.divider2
                                    val divider2: View? = ViewFinder.findChildViewById(itemView, R.id.divider2)
                                    if (divider2 != null) {
                                        missingId = R.id.num_more_items
                                        val numMoreItems =
                                            ViewFinder.findChildViewById(itemView, R.id.num_more_items) as TextView?
                                        if (numMoreItems != null) {
                                            missingId = R.id.order_now
                                            val orderNow =
                                                ViewFinder.findChildViewById(itemView, R.id.order_now) as TextView?
                                            if (orderNow != null) {
                                                missingId = R.id.product_image_container
                                                // product_image_container must be a LinearLayout and
                                                // progress a ProgressBar. Apart from the icon and
                                                // the dividers, the remaining children are
                                                // TextViews.
                                                val productImageContainer = ViewFinder.findChildViewById(
                                                    itemView,
                                                    R.id.product_image_container
                                                ) as LinearLayout?
                                                if (productImageContainer != null) {
                                                    missingId = R.id.progress
                                                    val progress = ViewFinder.findChildViewById(
                                                        itemView,
                                                        R.id.progress
                                                    ) as ProgressBar?
                                                    if (progress != null) {
                                                        missingId = R.id.recurrence
                                                        val recurrence = ViewFinder.findChildViewById(
                                                            itemView,
                                                            R.id.recurrence
                                                        ) as TextView?
                                                        if (recurrence != null) {
                                                            // This root is cast to CardView, unlike the
                                                            // ConstraintLayout roots of the other binding
                                                            // holders. The cast is reached only after all twelve
                                                            // children exist, so a root of another type fails
                                                            // with ClassCastException.
                                                            return@run OrderSummaryBinding(
                                                                itemView as CardView,
                                                                activeStatus,
                                                                miveliaHeader,
                                                                miveliaIcon,
                                                                miveliaRecurringDate,
                                                                changeDate,
                                                                divider1,
                                                                divider2,
                                                                numMoreItems,
                                                                orderNow,
                                                                productImageContainer,
                                                                progress,
                                                                recurrence,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The reported id is whichever was assigned last. For example, if activeStatus through
            // divider2 are found but num_more_items is not, missingId is R.id.num_more_items and
            // its full resource name goes into the message.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
}

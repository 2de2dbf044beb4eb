/*
 * Shows prescription cards and EmptyMarker loading rows in a RecyclerView. getItemViewType maps
 * each item to view type 0 or 1, and onCreateViewHolder inflates the layout for that number.
 * onBindViewHolder fills only prescription cards, from the item at the same position. A click on a
 * card reports the bound item's id through the onClickListener passed in here, which the view
 * holder carries.
 */
package app.prescriptions.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.zip.DateFormatter
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.AndroidApplication
import com.priberix.chewyforvets.R
import app.prescription.model.PrescriptionItem
import prescriptions.ApprovalStatus
import ei.*

/**
 * Rows are either PrescriptionItem or EmptyMarker; any other item type throws in getItemViewType.
 */
class PrescriptionAdapter(private val onClickListener: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Singleton marker; putting it in items yields a fetch_in_progress row that is bound with no
    // data.
    object EmptyMarker

    // A plain property with no setter logic, so assigning a new list does not notify the adapter;
    // the caller has to do that.
    var items: List<Any> = emptyList()

    // These numbers must match the cases in onCreateViewHolder: 0 for PrescriptionItem and 1 for
    // EmptyMarker.
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is PrescriptionItem -> 0
            is EmptyMarker -> 1
            else -> throw IllegalStateException("Unknown item type: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A FetchInProgressViewHolder matches no branch, so loading rows keep their inflated
        // layout as it is.
        when (holder) {
            is PrescriptionViewHolder -> {
                val item = items[position] as PrescriptionItem

                val binding = holder.binding

                // Strings, drawables and the Glide load all use the application instance, not the
                // holder's view context.
                val application = AndroidApplication.instance()

                // image
                Glide.with(application).load(item.thumbnailImageUrl).into(binding.productThumbnail)

                // border
                if (DateFormatter.isSelectionVisible(application)) {
                    // Set only when isSelectionVisible returns true; a selected item gets the
                    // selected card drawable and the others get the bordered one.
                    binding.container.background =
                        application.getDrawable(if (item.isSelected) R.drawable.flat_card_background_selected else R.drawable.card_border_background)
                }
                binding.edge.backgroundTintList = w.a_2.d(application, item.edgeColor)

                // date
                binding.date.text =
                    DateFormatter.formatDate(item.submitted, 4)

                // client name
                binding.telroTiaName.text = application.getString(R.string.client_prefix, item.clientName)

                // pet name
                val pet: StringBuilder = StringBuilder(item.petName)
                // The kind is appended in parentheses only when present: petName Rex with kind Dog
                // gives "Rex (Dog)", and without a kind just "Rex".
                item.petKindName?.let { pet.append(" (").append(it).append(")") }
                binding.petName.text = application.getString(R.string.pet_prefix, "$pet")

                // assigned vet
                binding.assignedVet.text =
                    if (item.vetName == null) {
                        val unassignedText = application.getString(R.string.unassigned)
                        val styledText =
                            SpannableString(application.getString(R.string.vet_prefix, unassignedText))
                        // The last argument is the index just past the first colon; with no colon,
                        // indexOf returns -1, which gives 0.
                        DateFormatter.setColorSpan(
                            styledText,
                            application,
                            R.color.design_ph_red_1,
                            null,
                            styledText.indexOf(":") + 1
                        )
                        styledText
                    } else {
                        application.getString(R.string.vet_prefix, item.vetName)
                    }

                // approval status
                binding.approvalStatus.apply {
                    // Every branch sets the label and the tint together, so a recycled view never
                    // keeps a previous row's tint under a new label.
                    when (item.rxApprovalStatus) {
                        ApprovalStatus.APPROVED -> {
                            setText(context.getString(R.string.approved))
                            backgroundTintList = w.a_2.d(
                                context,
                                R.color.design_ph_green_1
                            )
                        }

                        ApprovalStatus.PENDING -> {
                            setText(context.getString(R.string.pending))
                            backgroundTintList = w.a_2.d(
                                context,
                                R.color.design_ph_orange_1
                            )
                        }

                        ApprovalStatus.DENIED -> {
                            setText(context.getString(R.string.declined))
                            backgroundTintList = w.a_2.d(
                                context,
                                R.color.design_ph_red_1
                            )
                        }

                        // UNKNOWN (or no status) is displayed exactly like PENDING: same label and
                        // orange tint.
                        ApprovalStatus.UNKNOWN, null -> {
                            setText(context.getString(R.string.pending))
                            backgroundTintList = w.a_2.d(
                                context,
                                R.color.design_ph_orange_1
                            )
                        }
                    }
                }

                // A new listener on each bind replaces the last one, so a recycled card reports
                // the id of the item bound now.
                holder.binding.root.setOnClickListener(PrescriptionClickListener(holder, item))
            }
        }
    }

    // Both layouts are inflated with attachToRoot false, since RecyclerView adds row views itself;
    // viewType comes from getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PrescriptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.prescription_view_item, parent, false
                ),
                onClickListener
            )
            1 -> FetchInProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.fetch_in_progress_item, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount() = items.size

    // Holds a loading row; it needs no fields because onBindViewHolder never fills it.
    class FetchInProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Shows one prescription item as a card. Construction inflates rx_review_view, adds it as a child
 * and gathers its required views into a ClientMatchRecoveryBinding, throwing if any view is
 * missing. setPrescriptionItemDetails then fills the card from a PrescriptionItem. It formats
 * quantity, refills and expiration with a bold label and falls back to fixed strings when values
 * are missing.
 */
package app.rx

import a.setVisibleOrGone
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ClientMatchRecoveryBinding
import app.ui.widget.OrientationAwareFrameLayout
import app.zip.DateFormatter
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import stock.ProductKind
import app.draft.model.PrescriptionItem

class RxReviewView(context: Context) : OrientationAwareFrameLayout(context, null, 0) {

    val binding: ClientMatchRecoveryBinding

    init {
        // The layout is inflated with attachToRoot false, so the call returns the inflated root,
        // which is then added by hand; inside run, this is that root, so every lookup searches it.
        LayoutInflater.from(context).inflate(R.layout.rx_review_view, this, false)
            .run {
                addView(this)
                // The result is discarded, so this call only makes construction fail if the card
                // is absent; the notes title lookup in the also below works the same way.
                requireChildView<ConstraintLayout>(R.id.card)
                binding = ClientMatchRecoveryBinding(
                    details = requireChildView<ConstraintLayout>(R.id.details),
                    expirationDate = requireChildView<TextView>(R.id.expiration_date),
                    icon = requireChildView<ImageView>(R.id.icon),
                    name = requireChildView<TextView>(R.id.name),
                    notesToPharmacist = requireChildView<TextView>(R.id.notes_to_pharmacist)
                        .also { requireChildView<TextView>(R.id.notes_to_pharmacist_title) },
                    quantity = requireChildView<TextView>(R.id.quantity),
                    refills = requireChildView<TextView>(R.id.refills),
                    summary = requireChildView<LinearLayout>(R.id.summary),
                    usageInstructions = requireChildView<TextView>(R.id.usage_instructions),
                    usageInstructionsTitle = requireChildView<TextView>(R.id.usage_instructions_title)
                )
            }
    }

    // Finds a required child view, failing with its resource name when the layout lacks it
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun setPrescriptionItemDetails(prescriptionItem: PrescriptionItem) {
        Glide.with(context)
            .load(prescriptionItem.thumbnailUrl)
            .into(binding.icon)
        binding.name.text = prescriptionItem.productName

        // The bold span covers everything except the value's length at the end: if the formatted
        // text is 12 characters and the value is "30", characters 0 to 10 are bolded and the value
        // stays plain.
        prescriptionItem.quantity.toString().let { quantityString ->
            binding.quantity.text = DateFormatter.formatSpannable(context, R.string.quantity, quantityString)
                .also { DateFormatter.bold(it, context, 0, it.length - quantityString.length) }
        }

        (if (prescriptionItem.unlimitedRefills) {
            // Unlimited refills show the prn string instead of the count; the same bold-label
            // formatting follows either way.
            context.getString(R.string.prn)
        } else {
            prescriptionItem.refills.toString()
        }).let { refillsString ->
            binding.refills.text = DateFormatter.formatSpannable(context, R.string.refills, refillsString)
                .also { DateFormatter.bold(it, context, 0, it.length - refillsString.length) }
        }

        // A null expiration, or a null from parseDate, ends the chain with null, so the
        // no_expiration string is shown.
        binding.expirationDate.text = prescriptionItem.expirationDate?.let { DateFormatter.parseDate(it) }
            ?.let { DateFormatter.formatDate(it) }
            ?.let { expirationDate ->
                DateFormatter.formatSpannable(context, R.string.prescription_expiration_date_template, expirationDate)
                    .also { DateFormatter.bold(it, context, 0, it.length - expirationDate.length) }
            } ?: context.getString(R.string.no_expiration)

        // Vet diet items hide the usage instructions and their title; other items only set the
        // text and do not change visibility.
        if (ProductKind.VET_DIET == prescriptionItem.prescriptionType) {
            binding.usageInstructionsTitle.setVisibleOrGone(false)
            binding.usageInstructions.setVisibleOrGone(false)
        } else {
            binding.usageInstructions.text = prescriptionItem.usageInstructions
        }
        // Null or blank notes show the none string.
        binding.notesToPharmacist.text =
            prescriptionItem.notesToPharmacist?.takeIf { notesToPharmacist -> notesToPharmacist.isNotBlank() }
                ?: context.getString(R.string.none)

    }


}

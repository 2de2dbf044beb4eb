package rxreview

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.draft.model.PrescriptionItem
import app.zip.DateFormatter
import com.priberix.chewyforvets.R

/**
 * One new prescription on the review: product, quantity, refills, expiry, instructions and notes.
 */
class PrescriptionReviewItemView(context: Context) : LinearLayout(context) {

    class Binding(root: LinearLayout) {
        val image: ImageView = root.findViewById(R.id.image)
        val name: TextView = root.findViewById(R.id.name)
        val quantity: TextView = root.findViewById(R.id.quantity)
        val refills: TextView = root.findViewById(R.id.refills)
        val expirationDate: TextView = root.findViewById(R.id.expiration_date)
        val usageInstructions: TextView = root.findViewById(R.id.usage_instructions)
        val notesToPharmacist: TextView = root.findViewById(R.id.notes_to_pharmacist)
    }

    val binding: Binding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.prescription_review_item_view, this, true)
        binding = Binding(this)
    }

    /** Shows a prescription written in this flow (an item of the draft prescription). */
    fun setPrescriptionItemDetails(item: Any) {
        val prescription = (item as ReviewLine).item
        val refills = if (prescription.unlimitedRefills) context.getString(R.string.prn) else (prescription.refills ?: 0).toString()
        binding.name.text = prescription.productName
        binding.quantity.text = context.getString(R.string.quantity, prescription.quantity.toString())
        binding.refills.text = context.getString(R.string.refills, refills)
        // The editor's date (MM/dd/yyyy) as the app shows dates; none, or one that does not parse,
        // shows the no-expiration text.
        binding.expirationDate.text = prescription.expirationDate?.let { DateFormatter.parseDate(it) }
            ?.let { context.getString(R.string.prescription_expiration_date_template, DateFormatter.formatDate(it)) }
            ?: context.getString(R.string.no_expiration)
        binding.usageInstructions.text = prescription.usageInstructions
        binding.notesToPharmacist.text = prescription.notesToPharmacist?.takeIf { it.isNotBlank() } ?: context.getString(R.string.none)
    }
}

/** A new prescription of the draft, with its kind as the review checks it (vet diets). */
class ReviewLine(val item: PrescriptionItem) {
    val productType get() = item.prescriptionType
}

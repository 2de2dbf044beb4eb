/*
 * Shows the full details of one prescription on a card. The constructor inflates the layout and
 * checks for required views once, and setPrescriptionDetails then fills the bound views from a
 * PrescriptionDetails value. The thumbnail loads through Glide. The quantity and refills lines
 * have their label part styled up to the colon, and whether refills shows depends on the approval
 * status. The setter can run again with new data; it overwrites every field it writes, except the
 * refills text when the prescription is denied.
 */
package prescription.card

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.PrescriptionDetailsCardBinding
import app.ui.widget.OrientationAwareFrameLayout

import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import data.order.PrescriptionDetails
import prescriptions.ApprovalStatus

import ui.ViewVisibility
import util.TextFormatting
import views.ViewLookup

class PrescriptionDetailsCard : OrientationAwareFrameLayout {
    val binding: PrescriptionDetailsCardBinding

    constructor(context: Context) : super(context, null, 0) {
        // Inflated unattached and added by hand, so the views can be checked before the binding is
        // built.
        binding = LayoutInflater.from(context).inflate(R.layout.prescription_details_card, this, false).let {
            addView(it)

            // The first required view that is missing aborts with its resource name
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

            val expirationDate = ViewLookup.findChild<TextView>(it, R.id.expiration_date)
                ?: missingView(R.id.expiration_date)
            // Title views and the product container are only checked for presence, so a layout
            // missing them fails here even though the binding never uses them.
            ViewLookup.findChild<TextView>(it, R.id.expiration_date_title) ?: missingView(R.id.expiration_date_title)
            val notesToPharmacist = ViewLookup.findChild<TextView>(it, R.id.notes_to_pharmacist)
                ?: missingView(R.id.notes_to_pharmacist)
            ViewLookup.findChild<TextView>(it, R.id.notes_to_pharmacist_title)
                ?: missingView(R.id.notes_to_pharmacist_title)
            ViewLookup.findChild<ConstraintLayout>(it, R.id.product_container) ?: missingView(R.id.product_container)
            val productName = ViewLookup.findChild<TextView>(it, R.id.product_name) ?: missingView(R.id.product_name)
            val productThumbnail = ViewLookup.findChild<ImageView>(it, R.id.product_thumbnail)
                ?: missingView(R.id.product_thumbnail)
            val quantity = ViewLookup.findChild<TextView>(it, R.id.quantity) ?: missingView(R.id.quantity)
            val refills = ViewLookup.findChild<TextView>(it, R.id.refills) ?: missingView(R.id.refills)
            val usageInstructions = ViewLookup.findChild<TextView>(it, R.id.usage_instructions)
                ?: missingView(R.id.usage_instructions)
            ViewLookup.findChild<TextView>(it, R.id.usage_instructions_title)
                ?: missingView(R.id.usage_instructions_title)

            // Argument order must match the binding's constructor; all seven parameters are views
            // of different roles, and several share the TextView type.
            PrescriptionDetailsCardBinding(
                expirationDate,
                notesToPharmacist,
                productName,
                productThumbnail,
                quantity,
                refills,
                usageInstructions
            )
        }
    }

    fun setPrescriptionDetails(prescription: PrescriptionDetails) {
        // Loads into the thumbnail view tied to this card's context, so the image arrives after
        // this method returns.
        Glide.with(context).load(prescription.thumbnailImageUrl).into(binding.productThumbnail)

        binding.productName.text = prescription.productName
        binding.quantity.let {
            // Quantity is passed as a string into the format resource, so the whole label comes
            // from resources.
            val text = context.getString(R.string.quantity, prescription.quantity.toString())
            it.text = SpannableString(text).apply {
                // Styles from the start up to the first colon, which covers the label; if the
                // formatted text has no colon, the end passed is -1.
                TextFormatting.styleRange(this, context, 0, text.indexOf(":"))
            }
        }
        // Denied prescriptions hide the refills line with GONE, so it takes no space in the
        // layout.
        binding.refills.let { refills ->
            ViewVisibility.setShown(
                refills,
                prescription.rxApprovalStatus != ApprovalStatus.DENIED,
                View.GONE
            )

            // Text is set only when not denied, so a denied prescription keeps whatever refills
            // text an earlier call left.
            if (prescription.rxApprovalStatus != ApprovalStatus.DENIED) {
                // Unlimited refills show the PRN string; otherwise the count is shown, for example
                // 3 becomes "3".
                refills.text = context.getString(R.string.refills,
                    if (prescription.unlimitedRefills)
                        context.getString(R.string.prn)
                    else
                        prescription.refills.toString()
                ).let {
                    SpannableString(it).apply {
                        TextFormatting.styleRange(this, context, 0, it.indexOf(":"))
                    }
                }
            }
        }

        // A null expiration date clears the field; the second argument to formatDate is passed as
        // it stands.
        binding.expirationDate.text = prescription.expirationDate?.let { TextFormatting.formatDate(it, 4) }
        binding.usageInstructions.text = prescription.usageInstructions
        // Blank notes, such as an empty string or "  ", show the "none" string instead.
        binding.notesToPharmacist.text = prescription.notesToPharmacist.let { notes ->
            notes.takeUnless { it.isBlank() } ?: context.getString(R.string.none)
        }
    }
}

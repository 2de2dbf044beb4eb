/*
 * Shows one draft prescription line as a card. The constructor inflates the layout, looks up each
 * required child view and stores them in a binding, so it fails at once if any is missing. bind
 * then fills the card from a draft order line, an optional variant summary and an optional
 * veterinarian name. It reveals the price, veterinarian and notes rows only when those values
 * exist, and wires the view-more link to toggle the details section. The private helpers locate
 * views and build text with a styled label and a value.
 */
package app.draftorder

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.PrescriptionDetailsBinding
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.views.orders.OrderStatusView
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import formatting.Formatters
import app.mapper3.ModelMappers
import app.ui.widget.OrientationAwareFrameLayout

class PrescriptionDetailsView
@JvmOverloads
constructor(context: Context) : OrientationAwareFrameLayout(context, null, 0) {

  val binding: PrescriptionDetailsBinding

  init {
    // With attachToRoot false, inflate returns the inflated root itself rather than this layout,
    // and that root is cast to CardView below. It is then added explicitly.
    val view = LayoutInflater.from(context).inflate(R.layout.prescription_details_view, this, false)
    addView(view)

    val card = view.requireChild<ConstraintLayout>(R.id.card)
    val details = view.requireChild<LinearLayout>(R.id.details)
    val expirationDate = view.requireChild<TextView>(R.id.expiration_date)
    val expirationDateTitle = view.requireChild<TextView>(R.id.expiration_date_title)
    val icon = view.requireChild<ImageView>(R.id.icon)
    val name = view.requireChild<TextView>(R.id.name)
    val notesToPharmacist = view.requireChild<TextView>(R.id.notes_to_pharmacist)
    val notesToPharmacistTitle = view.requireChild<TextView>(R.id.notes_to_pharmacist_title)
    val orderStatusContainer = view.requireChild<ConstraintLayout>(R.id.order_status_container)
    val orderStatusView = view.requireChild<OrderStatusView>(R.id.order_status_view)
    val price = view.requireChild<TextView>(R.id.price)
    val quantity = view.requireChild<TextView>(R.id.quantity)
    val refills = view.requireChild<TextView>(R.id.refills)
    val rxNumber = view.requireChild<TextView>(R.id.rx_number)
    // This lookup runs only so that a missing summary view throws here; the result is not kept in
    // the binding.
    view.requireChild<LinearLayout>(R.id.summary)
    val usageInstructions = view.requireChild<TextView>(R.id.usage_instructions)
    val usageInstructionsTitle = view.requireChild<TextView>(R.id.usage_instructions_title)
    val veterinarian = view.requireChild<TextView>(R.id.veterinarian)
    val veterinarianTitle = view.requireChild<TextView>(R.id.veterinarian_title)
    val viewMore = view.requireChild<TextView>(R.id.view_more)

    // The argument order must match the binding constructor's parameter order. The cast throws if
    // the layout root is not a CardView.
    binding = PrescriptionDetailsBinding(
        view as CardView,
        card,
        details,
        expirationDate,
        expirationDateTitle,
        icon,
        name,
        notesToPharmacist,
        notesToPharmacistTitle,
        orderStatusContainer,
        orderStatusView,
        price,
        quantity,
        refills,
        rxNumber,
        usageInstructions,
        usageInstructionsTitle,
        veterinarian,
        veterinarianTitle,
        viewMore)
  }

  // A null variant leaves the name and image unset and the price row untouched.
  fun bind(draftOrderLine: DraftOrderLine, variant: VariantSummary?, veterinarian: String?) {
    val imageUrl = variant?.thumbnailImageUrl
    Glide.with(context).load(imageUrl).into(binding.icon)
    binding.name.text = variant?.name
    // The amount may be null, so the price row becomes visible only when format produced a string.
    val formattedPrice = variant?.amount?.format()
    if (formattedPrice != null) {
      val priceText = formattedPrice.toLabeledText(context, R.string.price)
      with(binding.price) {
        text = priceText
        visibility = View.VISIBLE
      }
    }

    binding.quantity.text = draftOrderLine.quantity.toString().toLabeledText(context, R.string.quantity)

    // With unlimited refills the PRN string is shown and the refill count is ignored.
    val refills = if (draftOrderLine.unlimitedRefills) {
      context.getString(R.string.prn)
    }
    else draftOrderLine.refills.toString()
    binding.refills.text = refills.toLabeledText(context, R.string.refills)

    // A null date yields null text, but both the title and the value are still made visible.
    val expirationDate = draftOrderLine.expirationDate?.let { Formatters.formatDate(it, 4) }
    with(binding.expirationDate) {
      text = expirationDate
      binding.expirationDateTitle.visibility = View.VISIBLE
      binding.expirationDate.visibility = View.VISIBLE
    }

    // Only a null name keeps this row hidden; an empty string still shows it.
    if (veterinarian != null) {
      binding.veterinarian.text = veterinarian
      binding.veterinarianTitle.visibility = View.VISIBLE
      binding.veterinarian.visibility = View.VISIBLE
    }

    binding.usageInstructions.text = draftOrderLine.usageInstructions
    // Notes that are empty or only whitespace keep their row hidden, while usage instructions
    // above are set unconditionally.
    if (!draftOrderLine.notesToPharmacist.isBlank()) {
      binding.notesToPharmacist.text = draftOrderLine.notesToPharmacist
      binding.notesToPharmacistTitle.visibility = View.VISIBLE
      binding.notesToPharmacist.visibility = View.VISIBLE
    }

    // Each bind attaches a new toggle listener, which replaces any earlier one on the same link.
    binding.viewMore.setOnClickListener(ViewMoreToggleListener(this))
  }

  // Selection callback keyed by string id; PrescriptionClickListener invokes it.
  interface ItemClickListener {
    fun onSelect(id: String)
  }
}

/*
 * Finds a required child view or throws with the missing view's resource name
 */
private inline fun <reified T : View> View.requireChild(id: Int): T {
  // T is reified, so the cast below is checked and a view of the wrong type throws
  // ClassCastException here. A null result throws with the resource name instead.
  val child: View? = ModelMappers.findDescendantView(this, id)
  return child as T?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}

/*
 * Formats the label resource with this value and styles the label part before the value
 */
private fun String.toLabeledText(context: Context, labelRes: Int): Spannable {
  val spannable = Formatters.labeledSpannable(context, labelRes, this)
  // Styles the characters from 0 up to the total length minus the value's length, which assumes
  // the value ends the text. For example, a 12-character result for the value "2" styles the first
  // 11 characters.
  Formatters.styleRange(spannable, context, 0, spannable.length - length)
  return spannable
}

/*
 * Renders one prescription as a compact card in two modes. One overload fills it from a pet's
 * prescription summary, with a refills-left line that can include an expiry date. The other fills
 * it from a draft order line paired with its variant, shows an out-of-stock flag and hides the
 * price, refills, expiration and quantity fields. Both overloads share the binding built in the
 * constructor, which fails at once with the resource name of the first missing view. Both also
 * style the refills-remaining text after its colon the same way.
 */
package prescription.card

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.ScriptItemBinding
import app.pet2.PetRxSummary
import app.ui.widget.OrientationAwareFrameLayout

import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary

import ui.ViewVisibility
import util.TextFormatting
import views.ViewLookup

class PrescriptionSummaryCard : OrientationAwareFrameLayout {
    val binding: ScriptItemBinding

    constructor(context: Context) : super(context, null, 0) {
        // Inflated unattached and added by hand, so the required views can be checked before the
        // binding exists.
        binding = LayoutInflater.from(context).inflate(R.layout.prescription_summary_card, this, false).let {
            addView(it)

            // The first required view that is missing aborts with its resource name
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

            // The container and last-filled views are only checked for presence; the binding keeps
            // neither.
            ViewLookup.findChild<ConstraintLayout>(it, R.id.container) ?: missingView(R.id.container)
            val expiration = ViewLookup.findChild<TextView>(it, R.id.expiration) ?: missingView(R.id.expiration)
            ViewLookup.findChild<TextView>(it, R.id.last_filled) ?: missingView(R.id.last_filled)
            val outOfStock = ViewLookup.findChild<TextView>(it, R.id.out_of_stock) ?: missingView(R.id.out_of_stock)
            val price = ViewLookup.findChild<TextView>(it, R.id.price) ?: missingView(R.id.price)
            val productName = ViewLookup.findChild<TextView>(it, R.id.product_name) ?: missingView(R.id.product_name)
            val productThumbnail = ViewLookup.findChild<ImageView>(it, R.id.product_thumbnail)
                ?: missingView(R.id.product_thumbnail)
            val quantity = ViewLookup.findChild<TextView>(it, R.id.quantity) ?: missingView(R.id.quantity)
            val refills = ViewLookup.findChild<TextView>(it, R.id.refills) ?: missingView(R.id.refills)
            val refillsRemaining = ViewLookup.findChild<TextView>(it, R.id.refills_remaining)
                ?: missingView(R.id.refills_remaining)
            val remove = ViewLookup.findChild<ImageView>(it, R.id.remove) ?: missingView(R.id.remove)

            // Argument order must match the binding's constructor, since most parameters are
            // TextViews and a swap would still compile.
            ScriptItemBinding(
                expiration,
                outOfStock,
                price,
                productName,
                productThumbnail,
                quantity,
                refills,
                refillsRemaining,
                remove
            )
        }
    }

    /**
     * This overload never changes the visibility of the out-of-stock, price, refills, expiration
     * or quantity views.
     */
    fun setScriptDetails(prescription: PetRxSummary) {
        prescription.let { rx ->
            Glide.with(binding.productThumbnail.context).load(rx.variant?.thumbnailImageUrl).into(binding.productThumbnail)
            binding.productName.text = rx.variant?.name

            // Refills above zero are truncated to whole numbers. For example, 2.0 with an
            // expiration gives the template filled with "2" and the formatted date, and 2.0
            // without one gives just "2". Null, zero or negative refills give the no-refills
            // string.
            binding.refillsRemaining.let { remaining ->
                val refillsLeft: String = rx.refills?.toDouble()?.takeIf { it > 0 }?.let { refills ->
                    rx.expiration?.let { expiration ->
                        binding.refillsRemaining.context.getString(
                            R.string.refills_left_until_template,
                            refills.toInt().toString(),
                            TextFormatting.formatDate(expiration, 3)
                        )
                    } ?: refills.toInt().toString()
                } ?: binding.refillsRemaining.context.getString(R.string.no_refills)

                // Styling starts just after the first colon, so the value rather than the label is
                // styled; with no colon, indexOf gives -1 and styling starts at 0.
                SpannableString(binding.refillsRemaining.context.getString(R.string.refills_remaining, refillsLeft)).let {
                    TextFormatting.styleFrom(
                        it,
                        binding.refillsRemaining.context,
                        (it.indexOf(":") + 1),
                        4
                    )
                    remaining.text = it
                }
            }
        }
    }

    /**
     * The pair is destructured into the order line, which supplies the refills, and the variant,
     * which supplies the name, image and stock state.
     */
    fun setScriptDetails(variant: Pair<DraftOrderLine, VariantSummary>) {
        variant.let { (scriptLine, scriptDetails) ->
            Glide.with(binding.productThumbnail.context).load(scriptDetails.thumbnailImageUrl).into(binding.productThumbnail)
            binding.productName.text = scriptDetails.name

            // Shown only when inStock is exactly false; a null stock state hides the flag, the
            // same as true.
            ViewVisibility.setShown(
                binding.outOfStock,
                (scriptDetails.inStock == false),
                View.GONE
            )

            binding.refillsRemaining.let { remaining ->
                val refillsLeft: String =
                    if (scriptLine.unlimitedRefills)
                        // Unlimited refills show PRN whatever the count. Otherwise a count of 5
                        // shows "5", and zero or less shows the no-refills string.
                        remaining.context.getString(R.string.prn)
                    else (scriptLine.refills)
                        .takeIf { it > 0 }
                        ?.toString()
                        ?: remaining.context.getString(R.string.no_refills)

                // Styled the same way as the other overload, starting after the first colon.
                SpannableString(remaining.context.getString(R.string.refills_remaining, refillsLeft)).let {
                    TextFormatting.styleFrom(
                        it,
                        remaining.context,
                        (it.indexOf(":") + 1),
                        4
                    )
                    remaining.text = it
                }

                // Hide the remaining detail fields
                binding.price.visibility = View.GONE
                // No method in this class makes these views visible again, so a card filled this
                // way keeps them hidden.
                binding.refills.visibility = View.GONE
                binding.expiration.visibility = View.GONE
                binding.quantity.visibility = View.GONE
            }
        }
    }
}

/*
 * Builds a card for an expired prescription by inflating its layout, checking that each required
 * child view exists, and keeping the views that carry data in a binding. Construction fails at
 * once with the resource name of the first missing view, so the layout and these lookups must
 * change together. Renew requests reach callers through the nested listener interface, and the
 * card's width can be raised but never lowered.
 */
package prescription.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.binding.ExpiredPrescriptionCardBinding
import app.ui.widget.OrientationAwareFrameLayout

import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.priberix.domain.order.dto.summary.VariantSummary

import views.ViewLookup

class ExpiredPrescriptionCard : OrientationAwareFrameLayout {
    val binding: ExpiredPrescriptionCardBinding

    constructor(context: Context) : super(context, null, 0) {
        // Inflated without attaching, so the root is added by hand and then checked before the
        // binding is built.
        binding = LayoutInflater.from(context).inflate(R.layout.expired_prescription_card, this, false).let {
            addView(it)

            // The first required view that is missing aborts with its resource name
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))

            // The last-filled view and the title views are looked up only to prove they exist; the
            // binding does not keep them.
            ViewLookup.findChild<TextView>(it, R.id.last_filled) ?: missingView(R.id.last_filled)
            ViewLookup.findChild<TextView>(it, R.id.last_filled_title) ?: missingView(R.id.last_filled_title)
            val refills = ViewLookup.findChild<TextView>(it, R.id.refills) ?: missingView(R.id.refills)
            val renewButton = ViewLookup.findChild<BigButtonView>(it, R.id.renew_button)
                ?: missingView(R.id.renew_button)
            val rxExpired = ViewLookup.findChild<TextView>(it, R.id.rx_expired) ?: missingView(R.id.rx_expired)
            ViewLookup.findChild<TextView>(it, R.id.rx_expired_title) ?: missingView(R.id.rx_expired_title)
            val scriptName = ViewLookup.findChild<TextView>(it, R.id.script_name) ?: missingView(R.id.script_name)

            // The cast requires the layout's root to be a CardView; any other root makes
            // construction throw ClassCastException.
            ExpiredPrescriptionCardBinding(
                it as CardView,
                refills,
                renewButton,
                rxExpired,
                scriptName
            )
        }
    }

    /**
     * Implemented by callers; a RenewClickListener calls it with the script's variant.
     */
    interface RenewListener {
        fun onRenew(variant: VariantSummary)
    }

    fun setWidth(width: Int) {
        binding.root.let { cardView ->
            if (cardView.layoutParams.width < width) {
                cardView.layoutParams.width = width
            }
        }
    }
}

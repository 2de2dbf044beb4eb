package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.priberix.chewyforvets.ui.view.BigButtonView

/**
 * The bindings of the prescription cards, as the cards build them from their views
 * (prescription/card/).
 */

/** prescription_summary_card: a new or written prescription's product, quantity, refills and remove icon. */
class ScriptItemBinding(
    val expiration: TextView,
    val outOfStock: TextView,
    val price: TextView,
    val productName: TextView,
    val productThumbnail: ImageView,
    val quantity: TextView,
    val refills: TextView,
    val refillsRemaining: TextView,
    val remove: ImageView,
)

/** expired_prescription_card: a pet's prescription with its refills, expiry and renew button. */
class ExpiredPrescriptionCardBinding(
    val root: CardView,
    val refills: TextView,
    val renewButton: BigButtonView,
    val rxExpired: TextView,
    val scriptName: TextView,
)

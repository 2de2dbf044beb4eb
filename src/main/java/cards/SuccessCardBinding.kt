/*
 * Holds the views of a card shown once the shop account is connected or created, so calling code
 * can fill them; the first card view passed in is the root.
 */
package cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** email_success_connect_account_card: the shop account was connected or created. */
class SuccessCardBinding(
    private val rootView: CardView,
    val cardBody: TextView,
    val cardContainer: ConstraintLayout,
    val cardIcon: ImageView,
    val cardTitle: TextView,
    val card: CardView,
) : ViewBinding {
    /**
     * Returns the rootView given at construction, which is a separate reference from the card
     * field.
     */
    override fun getRoot(): View = rootView
}

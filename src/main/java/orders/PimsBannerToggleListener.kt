/*
 * Toggles the banner body on each click: a gone body expands, and any other visibility, visible or
 * invisible, collapses.
 */
package orders

import android.view.View
import com.priberix.chewyforvets.ui.main.pages.orders.PimsBannerView
import extensions.collapse
import extensions.expand
import androidx.core.view.isGone

class PimsBannerToggleListener(private val banner: PimsBannerView) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(banner.binding.pimsBody) {
            if (this.visibility == View.GONE) {
                expand()
            } else {
                collapse()
            }
        }
    }
}

/*
 * Click handler that expands or collapses the product details section based on its current
 * visibility. It flips the arrow between 90 and 270, and any other rotation becomes 90.
 */
package app.welrito.auth
import app.binding.*

import android.view.View
import app.util.ViewUtils
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView

class ProductDetailsToggleListener(private val view: WelriToAuthView) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.showOrHide(view.binding.productDetailsContainer, view.binding.productDetailsContainer.visibility != View.VISIBLE, View.GONE)
        view.binding.productDetailsArrow.rotation =  if (view.binding.productDetailsArrow.rotation == 90F) 270F else 90F
    }

}

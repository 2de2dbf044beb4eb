/*
 * Hides a PrescriptionHistoryView by setting it to GONE when the animation it listens to ends; the
 * start and repeat callbacks do nothing.
 */
package prescriptions2

import android.view.View
import android.view.animation.Animation
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptionhistory.PrescriptionHistoryView

class PrescriptionHistoryHideListener(private val view: PrescriptionHistoryView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}

}

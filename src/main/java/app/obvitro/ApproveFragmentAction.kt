/*
 * On each invoke, takes g0() from the fragment, calls e() through h() and b() with
 * p(R.string.refresh) and true, then calls l() and returns the g0() result.
 */
package app.obvitro

import androidx.navigation.NavController
import androidx.fragment.app.*
import androidx.lifecycle.*
import androidx.navigation.*
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.approve.ApprovePrescriptionFragment

class ApproveFragmentAction(private val fragment: ApprovePrescriptionFragment) : () -> NavController {

    override fun invoke(): NavController {
        return with(fragment) {
            g0().apply {
                // The safe calls skip e() when h() or b() gives null, while l() still runs.
                h()?.b()?.e(this@with.p(R.string.refresh), true)
                l()
            }
        }
    }
}

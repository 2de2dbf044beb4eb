/*
 * Prescriptions screen state; it defaults to the first tab, a StaffDetails.NULL vet filter and no
 * user.
 */
package prescriptions2

import com.priberix.domain.user.dto.details.StaffDetails
import user.CurrentUser

data class PrescriptionsFragmentViewModel(
    val selectedTab: Int = 0,
    val vetFilter: StaffDetails = StaffDetails.NULL,
    val user: CurrentUser? = null
)

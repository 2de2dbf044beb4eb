/*
 * Prescription list request whose defaults give no refresh, no filter change, no vet filter and
 * vetChanged false.
 */
package app.order.action

import com.priberix.domain.user.dto.details.StaffDetails

data class FetchPrescriptionsAction(
        @JvmField val refresh: Boolean = false,
        @JvmField val filterChanged: Boolean = false,
        @JvmField val vetFilter: StaffDetails? = null,
        @JvmField val vetChanged: Boolean = false
)

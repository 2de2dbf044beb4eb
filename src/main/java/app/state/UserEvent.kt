/*
 * Declares the closed set of events that user-related operations report. Bare objects mark phases
 * such as loading, refreshing, reset or sign-out. Data classes carry a result: a user, a page of
 * users, a staff list, a saved address or a customer id. Error cases carry the Throwable.
 */
package app.state

import app.staff.StaffCountable
import app.staff.UserCountable
import app.user.AddressDetails
import app.user.UserDetails

/**
 * Because the class is sealed, every subclass is declared here, so a when over UserEvent can be
 * exhaustive without an else branch.
 */
sealed class UserEvent {
    object Loading : UserEvent()

    object Cleared : UserEvent()

    object Started : UserEvent()

    object Stopped : UserEvent()

    object Reset : UserEvent()

    object Dismissed : UserEvent()

    object Empty : UserEvent()

    object Cancelled : UserEvent()

    object Initial : UserEvent()

    data class FetchUserSuccess(val user: UserDetails) : UserEvent()

    data class FetchUsersSuccess(val userCountable: UserCountable, val hasQuery: Boolean) : UserEvent()

    data class UserCreateSuccess(val user: UserDetails) : UserEvent()

    data class UserUpdateSuccess(val user: UserDetails) : UserEvent()

    data class FetchVetsSuccess(val staffCountable: StaffCountable) : UserEvent()

    /**
     * Carries the saved address together with its user, so a receiver gets both from one event.
     */
    data class UpdateUserAddressSuccess(val address: AddressDetails, val user: UserDetails) : UserEvent()

    data class Error(val error: Throwable) : UserEvent()

    /**
     * Unlike Error, this event and CreateUserError also carry a list of form validation errors
     * next to the Throwable.
     */
    data class UpdateUserError(val throwable: Throwable, val errors: List<FormValidationError>) : UserEvent()

    data class CreateUserError(val throwable: Throwable, val errors: List<FormValidationError>) : UserEvent()

    object SignedOut : UserEvent()

    data class SetChewyCustomerEmailSuccess(val id: String) : UserEvent()

    data class SetChewyCustomerEmailError(val throwable: Throwable) : UserEvent()

    /** The same two results under the names the order flow's e-mail step reads. */
    typealias SetCustomerEmailSuccess = SetChewyCustomerEmailSuccess
    typealias SetCustomerEmailError = SetChewyCustomerEmailError

    object Refreshing : UserEvent()

    /**
     * The id is nullable, so this success can still report no customer id, and receivers must
     * handle null.
     */
    data class GetCustomerIdSuccess(val id: Int?) : UserEvent()

    data class GetCustomerIdError(val throwable: Throwable) : UserEvent()
}

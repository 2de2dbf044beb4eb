package app.client.profile

import app.state.FormValidationError
import app.user.UserDetails
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User

/**
 * The create/edit client screen's state: CreateEditClientFragmentViewModel, under the name the
 * screen, its presenter (ClientProfileModel) and its filters and getters use.
 */
typealias CreateEditClientState = CreateEditClientFragmentViewModel

/**
 * The state a new form starts from: nothing typed, nothing loaded, no errors. A null clientId
 * makes it a new client's form.
 */
fun CreateEditClientState(clientId: String?): CreateEditClientState = CreateEditClientFragmentViewModel(
    id = clientId,
    inProgress = false,
    refreshInProgress = false,
    userDetails = null,
    isActive = null,
    firstName = "",
    lastName = "",
    email = "",
    phoneNumber = "",
    shippingFirstName = "",
    shippingLastName = "",
    shippingCompany = null,
    shippingStreetAddress = "",
    shippingApt = null,
    shippingCity = "",
    shippingState = "",
    shippingZipCode = "",
    updateUserSuccessful = false,
    createdUser = null,
    userErrors = null,
    error = null
)

/** The id of the client being edited; null for a new client. */
val CreateEditClientState.clientId: String? get() = id

fun CreateEditClientState.isNew(): Boolean = isNew

/**
 * copy under the names ClientProfileModel's reducer gives the fields: isLoading is the save in
 * progress, empty the client's details still loading, user the loaded client, errors the field
 * errors, isSuccess a saved edit and userAccount the client just created.
 */
fun CreateEditClientState.copy(
    isLoading: Boolean = inProgress,
    empty: Boolean = refreshInProgress,
    user: UserDetails? = userDetails,
    errors: List<FormValidationError>? = userErrors,
    error: String? = this.error,
    isSuccess: Boolean = updateUserSuccessful,
    userAccount: User? = createdUser
): CreateEditClientState = copy(
    inProgress = isLoading,
    refreshInProgress = empty,
    userDetails = user,
    userErrors = errors,
    error = error,
    updateUserSuccessful = isSuccess,
    createdUser = userAccount
)

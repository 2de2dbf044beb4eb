/*
 * Holds an immutable snapshot of the client create/edit form: loading flags, the loaded client
 * details, the entered client and shipping fields, and the outcome of the last save. Derived
 * properties report whether the form may be submitted and whether it describes a new client.
 * Validation errors are cleared by producing a modified copy, leaving this instance unchanged.
 */
package app.client.profile

import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import app.user.UserDetails
import app.state.ClientEditFormValidationError

data class CreateEditClientFragmentViewModel(
        // Client details
        val id: String?,

        val inProgress: Boolean,
        val refreshInProgress: Boolean,

        val userDetails: UserDetails?,

        val isActive: Boolean?,

        val firstName: String,
        val lastName: String,
        val email: String,
        val phoneNumber: String,

        // Address data
        val shippingFirstName: String,
        val shippingLastName: String,
        val shippingCompany: String?,
        val shippingStreetAddress: String,
        val shippingApt: String?,
        val shippingCity: String,
        val shippingState: String,
        val shippingZipCode: String,

        // Validation states
        val updateUserSuccessful: Boolean,
        val createdUser: User?,
        val userErrors: List<ClientEditFormValidationError>?,
        val error: String?
) {
    /**
     * True only when all ten required text fields are non-blank and no validation errors remain;
     * shippingCompany and shippingApt are optional and not checked, and a null userErrors counts
     * as no errors.
     */
    val isValid: Boolean
        get() = !StringUtils.isBlank(firstName)
                && !StringUtils.isBlank(lastName)
                && !StringUtils.isBlank(email)
                && !StringUtils.isBlank(phoneNumber)
                && !StringUtils.isBlank(shippingFirstName)
                && !StringUtils.isBlank(shippingLastName)
                && !StringUtils.isBlank(shippingStreetAddress)
                && !StringUtils.isBlank(shippingCity)
                && !StringUtils.isBlank(shippingState)
                && !StringUtils.isBlank(shippingZipCode)
                && userErrors.isNullOrEmpty()

    /**
     * A null id marks a client that has not been created yet.
     */
    val isNew: Boolean
        get() = id == null

    /**
     * Filters by exact class, so errors whose class is a subclass of clazz are kept; a null list
     * stays null.
     */
    fun removeUserErrorsOfType(clazz: Class<out ClientEditFormValidationError>): CreateEditClientFragmentViewModel {
        return copy(
                userErrors = userErrors?.filter { it.javaClass != clazz }
        )
    }

}

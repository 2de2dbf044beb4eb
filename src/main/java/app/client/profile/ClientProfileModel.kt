/*
 * Presenter for creating or editing a client profile, kept as a CreateEditClientState. When
 * clientId is present, the intents start from clientRepository.fetchById with each result cast to
 * UserEvent; otherwise they start from m_2.h. The effect transformer adds repository calls on top
 * of the incoming events: SubmitEvent fetches the account of an existing client, and SaveEvent
 * goes to saveAddress or to deleteAddress depending on whether the current state is new.
 * ReduceChange folds field edits and UserEvent results into the next state, so loading, success
 * and error flags pass through the same reducer as form input.
 */
package app.client.profile

import account.AccountRepository
import app.base.Event
import app.state.FormValidationError
import app.state.UserEvent
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import ei.i_2
import hi.b_2
import hi.f_2
import ni.m_2
import ni.n
import ni.y_2
import presenter.Presenter
import ei.*

class ClientProfileModel(
    val clientId: String?,
    val clientRepository: AccountRepository
) : Presenter<Any, CreateEditClientState>() {

    // Constructor properties are already assigned when this block runs, so any overridden method
    // that bind() reaches sees clientId and clientRepository.
    init {
        bind()
    }

    override fun intents(): ei.e<Any> {
        // With a null clientId nothing is fetched by id, and m_2.h is returned instead.
        val userIntents = clientId?.let {
            y_2(clientRepository.fetchById(it), CastToChange)
        } ?: m_2.h

        return userIntents
    }

    override fun initialState(): CreateEditClientState {
        // Only clientId is set here; the remaining fields come from CreateEditClientState's
        // defaults.
        return CreateEditClientState(clientId = clientId)
    }

    override fun reducer(): b_2<CreateEditClientState, Any, CreateEditClientState> {
        return ReduceChange
    }

    override fun effectTransformer(): i_2<Any, Any> {
        return i_2<Any, Any> { intents: ei.e<Any> ->
            val events = intents.E { e ->

                val list = mutableListOf<ei.e<out Any>>(e)

                // Fetch user account of an existing client
                val fetchAccountEffects = y_2(
                    y_2(
                        n(e.D(ClientProfileEvent.SubmitEvent::class.java), ClientExistsFilter(this@ClientProfileModel)),
                        LoadClientMapper(this@ClientProfileModel)
                    ).f(clientRepository.fetchAccount),
                    EmptyChangeMapper
                )

                list.add(fetchAccountEffects)


                // Create User Account Effect
                val saveShippingAddress = e
                    .D(ClientProfileEvent.SaveEvent::class.java)
                    .M(n(stateSubject, IsValidFilter), ProfileSaveMapper)
                    .f(clientRepository.saveAddress)
                list.add(saveShippingAddress)

                // Edit User Account Effect
                val editUserEffect = e
                    .D(ClientProfileEvent.SaveEvent::class.java)
                    .M(n(stateSubject, IsInvalidFilter), ClientEditMapper)
                    .f(clientRepository.deleteAddress)
                list.add(editUserEffect)

                // The list starts with the incoming stream e itself, followed by the three effect
                // streams, and all four are passed together to ei.e.B.
                ei.e.B(*list.toTypedArray())
            }
            events
        }
    }

    // Pure fold from the current state and one event to the next state. An event that matches no
    // branch returns the state unchanged.
    internal object ReduceChange : b_2<CreateEditClientState, Any, CreateEditClientState> {
        override fun a(state: CreateEditClientState, event: Any): CreateEditClientState {
            var newState = state
            when (event) {
                is ClientProfileEvent.FirstNameChangedEvent -> {
                    // Each field edit copies in the new value and drops errors of that field's
                    // FormValidationError type. For example, FirstNameChangedEvent("Ann") sets
                    // firstName to Ann and removes FirstNameError entries, while other errors
                    // stay.
                    newState = newState.copy(firstName = event.firstName)
                        .removeUserErrorsOfType(FormValidationError.FirstNameError::class.java)
                }

                is ClientProfileEvent.LastNameChangedEvent -> {
                    newState = newState.copy(lastName = event.lastName)
                        .removeUserErrorsOfType(FormValidationError.LastNameError::class.java)
                }

                is ClientProfileEvent.EmailChangedEvent -> {
                    newState = newState.copy(email = event.email)
                        .removeUserErrorsOfType(FormValidationError.EmailError::class.java)
                }

                is ClientProfileEvent.PhoneChangedEvent -> {
                    newState = newState.copy(phoneNumber = event.phoneNumber)
                        .removeUserErrorsOfType(FormValidationError.PhoneError::class.java)
                }

                is ClientProfileEvent.IsActiveChangedEvent -> {
                    newState = newState.copy(isActive = event.isActive)
                }

                is ClientProfileEvent.ShippingFirstNameChangedEvent -> {
                    // The shipping name fields clear the same FirstNameError and LastNameError
                    // types as the account name fields.
                    newState = newState.copy(shippingFirstName = event.shippingFirstName)
                        .removeUserErrorsOfType(FormValidationError.FirstNameError::class.java)
                }

                is ClientProfileEvent.ShippingLastNameChangedEvent -> {
                    newState = newState.copy(shippingLastName = event.shippingLastName)
                        .removeUserErrorsOfType(FormValidationError.LastNameError::class.java)
                }

                is ClientProfileEvent.ShippingCompanyChangedEvent -> {
                    newState = newState.copy(shippingCompany = event.shippingCompany)
                }

                is ClientProfileEvent.ShippingStreetChangedEvent -> {
                    newState = newState.copy(shippingStreetAddress = event.shippingStreetAddress)
                        .removeUserErrorsOfType(FormValidationError.ShippingStreetAddressError::class.java)
                }

                is ClientProfileEvent.ShippingAptChangedEvent -> {
                    newState = newState.copy(shippingApt = event.shippingApt)
                        .removeUserErrorsOfType(FormValidationError.ShippingStreetAddressTwoError::class.java)
                }

                is ClientProfileEvent.ShippingCityChangedEvent -> {
                    newState = newState.copy(shippingCity = event.shippingCity)
                        .removeUserErrorsOfType(FormValidationError.ShippingCityError::class.java)
                }

                is ClientProfileEvent.ShippingStateChangedEvent -> {
                    newState = newState.copy(shippingState = event.shippingState)
                        .removeUserErrorsOfType(FormValidationError.ShippingCountryAreaError::class.java)
                }

                is ClientProfileEvent.ShippingZipCodeChangedEvent -> {
                    newState = newState.copy(shippingZipCode = event.shippingZipCode)
                        .removeUserErrorsOfType(FormValidationError.ShippingPostalCodeError::class.java)
                }

                is UserEvent.Loading -> {
                    // Loading, Started and Stopped all set isLoading to true; only the success and
                    // error events below set it back to false.
                    newState = newState.copy(isLoading = true)
                }

                is UserEvent.Empty -> {
                    newState = newState.copy(empty = true)
                }

                is UserEvent.FetchUserSuccess -> {
                    newState = newState.copy(
                        isLoading = false,
                        empty = false,
                        user = event.user,
                        errors = null,
                        error = null
                    )
                }

                is UserEvent.Stopped -> {
                    newState = newState.copy(isLoading = true)
                }

                is UserEvent.UserUpdateSuccess -> {
                    newState = newState.copy(isLoading = false, isSuccess = true, errors = null, error = null)
                }

                is UserEvent.UpdateUserError -> {
                    newState = newState.copy(isLoading = false, isSuccess = false, errors = event.errors, error = null)
                }

                is UserEvent.Started -> {
                    newState = newState.copy(isLoading = true)
                }
                is UserEvent.UserCreateSuccess -> {
                    // The created account is reduced to a User built from the full name and the
                    // id.
                    newState = newState.copy(
                        isLoading = false,
                        userAccount = User(event.user.getFullName(), event.user.id),
                        errors = null,
                        error = null
                    )
                }
                is UserEvent.CreateUserError -> {
                    newState = newState.copy(isLoading = false, userAccount = null, errors = event.errors, error = null)
                }
                is UserEvent.Error -> {
                    // A thrown failure keeps only its message in error and clears the field
                    // errors.
                    newState = newState.copy(isLoading = false, errors = null, error = event.error.message)
                }
                is Event.EmptyEvent -> {
                    // EmptyEvent clears the message but leaves errors and all flags untouched.
                    newState = newState.copy(error = null)
                }
            }

            return newState
        }
    }

    // Casts fetchById results to UserEvent; any other value throws ClassCastException.
    internal object CastToChange : f_2<Any, Any> {
        override fun c(o: Any)  : Any{
            return o as UserEvent
        }
    }
}

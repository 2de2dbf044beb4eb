package com.priberix.chewyforvets.ui.main.pages.directory.clients.createedit

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.NavOptions
import app.base.BaseFragment
import base.getActivityComponent
import clientedit.CreateEditClientEvent
import clientedit.CreateEditClientModel
import app.client.profile.CreateEditClientState
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import databinding.CreateEditClientFragmentBinding
import extensions.addAction
import extensions.clicks
import extensions.scrolledDownChanges
import extensions.setElevationForScrolledView
import extensions.setVisible
import extensions.show
import extensions.textChanges
import helpers.slideOptionsWithDefaults
import java.util.Locale
import java.util.Objects
import presenter.PresenterView
import presenter.UiEvent
import spans.makeBold
import app.bellalia.BellaLia
import app.user.UserDetails
import app.state.FormValidationError

class CreateEditClientFragment : BaseFragment(), PresenterView<CreateEditClientState> {
    var binding: CreateEditClientFragmentBinding? = null
    lateinit var stateBottomSheet: BellaLia
    val refreshSubject = xi.c_2<CreateEditClientEvent.SubmitEvent>()

    lateinit var presenter: CreateEditClientModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateEditClientFragmentBinding.inflate(inflater, container, false)
        stateBottomSheet = BellaLia(U())

        // Hides the keyboard before leaving so it does not stay open over the next screen.
        binding!!.toolbar.addAction(2, onClick = {
            hideKeyboard()
            navigateBack()
        })

        // Pull-to-refresh re-sends SubmitEvent through refreshSubject, which observeState merges
        // with the other UI events.
        binding!!.swipeRefresh.setOnRefreshListener {
            refreshSubject.c(CreateEditClientEvent.SubmitEvent)
        }

        // Tapping anywhere on the row flips the switch. Its checked changes reach the presenter
        // through observeState as SwitchChangeEvent.
        binding!!.activeContainer.setOnClickListener {
            binding!!.isActiveSwitch.apply {
                isChecked = !isChecked
            }
        }

        // Focus is cleared and the keyboard hidden first, so no text field keeps focus or covers
        // the state picker sheet.
        binding!!.stateClickContainer.setOnClickListener {
            binding!!.root.clearFocus()
            hideKeyboard()
            stateBottomSheet.show()
        }

        return binding!!.root
    }

    /**
     * binding is set back to null here. Any binding!! used after this point throws
     * NullPointerException.
     */
    override fun C() {
        super.C()
        binding = null
    }

    override fun K() {
        super.K()

        presenter.attach(this)

        val scrollObserver = ti.c_2(hi.e<Boolean> { isScrolledDown ->
            binding!!.toolbar.setElevationForScrolledView(isScrolledDown)
        })
        binding!!.scrollView.scrolledDownChanges()
            .C(di.b_2.a())
            .H(scrollObserver)
        disposables.c(scrollObserver)

        // For an existing client the form stays hidden and the spinner shows until the details
        // observer below swaps them.
        val contentObserver = ti.c_2(hi.e<Boolean> { isNewClient ->

            binding!!.activeContainer.setVisible(!isNewClient)
            binding!!.scrollView.setVisible(isNewClient)
            binding!!.progressBar.setVisible(!isNewClient)

            binding!!.toolbar.title = getString(if (isNewClient) {
                R.string.add_new_client
            } else {
                R.string.edit_client_profile
            })

            binding!!.saveButton.setBigButtonText(getString(if (isNewClient) {
                R.string.save_and_add_pet
            } else {
                R.string.save
            }))

            // Only a new client's header changes. The new params are WRAP_CONTENT in both
            // directions. Side and bottom margins are copied from the old params (0 if they are
            // not MarginLayoutParams), and the top margin becomes padding24.
            if (isNewClient) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    U().resources.getDimensionPixelSize(R.dimen.padding24),
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                )

                binding!!.clientInfoHeader.layoutParams = params
            }
        })
        ni.m0_2(ni.y_2(presenter.state) { it.readyToShowContent })
            .C(di.b_2.a())
            .H(contentObserver)
        disposables.c(contentObserver)

        // Hint animation is switched off before prefilling, so setText shows the hints already
        // collapsed instead of animating them. The per-field observers below switch it back on.
        val detailsObserver = ti.c_2(hi.e<UserDetails> { details ->
            binding!!.apply {
                firstName.isHintAnimationEnabled = false
                lastName.isHintAnimationEnabled = false
                email.isHintAnimationEnabled = false
                phone.isHintAnimationEnabled = false
                shippingFirstName.isHintAnimationEnabled = false
                shippingLastName.isHintAnimationEnabled = false
                shippingCompany.isHintAnimationEnabled = false
                shippingStreet.isHintAnimationEnabled = false
                shippingApartment.isHintAnimationEnabled = false
                shippingCity.isHintAnimationEnabled = false
                shippingState.isHintAnimationEnabled = false
                shippingZipCode.isHintAnimationEnabled = false
                isActiveSwitch.isChecked = details.isActive
                firstNameInput.setText(details.firstName)
                lastNameInput.setText(details.lastName)
                emailInput.setText(details.email)
                // A null default address leaves phone and every shipping field untouched. Phone is
                // only prefilled from the address, never from the client itself.
                details.defaultShipmentAddress?.let { address ->
                    address.phone?.let {
                        phoneInput.setText(it)
                    }

                    shippingFirstNameInput.setText(address.firstName)
                    shippingLastNameInput.setText(address.lastName)
                    shippingCompanyInput.setText(address.companyName)
                    shippingStreetInput.setText(address.streetAddress1)
                    shippingApartmentInput.setText(address.streetAddress2)
                    shippingCityInput.setText(address.city)
                    shippingStateInput.setText(address.countryArea)
                    shippingZipCodeInput.setText(address.postalCode)
                }

                // The form is shown only once details have been filled in. This hides both the
                // spinner and the retry surface.
                progressBar.visibility = View.GONE
                swipeRefresh.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
            }
        })
        ni.y_2(ni.n(presenter.state) { it.clientDetails != null }) { it.clientDetails!! }
            .n()
            .C(di.b_2.a())
            .H(detailsObserver)
        disposables.c(detailsObserver)

        val activeObserver = ti.c_2(hi.e<Boolean> { isActive ->
            binding!!.activeText.apply {
                val status = getString(if (isActive) {
                    R.string.active
                } else {
                    R.string.inactive
                }).uppercase(Locale.getDefault())
                val spannable = SpannableString(getString(R.string.active_status, status))
                // Bolding starts just after the first colon. For a text like "Status: ACTIVE",
                // indexOf is 6, so bold runs from 7. With no colon, indexOf gives -1 and the whole
                // text turns bold.
                spannable.makeBold(context, spannable.indexOf(":") + 1)
                text = spannable
            }
        })
        ni.y_2(ni.n(presenter.state) { it.isActive != null }) { it.isActive!! }
            .n()
            .C(di.b_2.a())
            .H(activeObserver)
        disposables.c(activeObserver)

        val saveEnabledObserver = ti.c_2(hi.e<Boolean> { saveEnabled ->
            binding!!.saveButton.apply {
                if (saveEnabled) applyDisabledStyle() else applyEnabledStyle()
            }
        })
        ni.y_2(presenter.state) { it.saveEnabled }
            .n()
            .C(di.b_2.a())
            .H(saveEnabledObserver)
        disposables.c(saveEnabledObserver)

        val stateObserver = ti.c_2(hi.e<String> {
            // Animation is re-enabled before setText, so a picked state animates its hint the same
            // way typed input does.
            binding!!.shippingState.isHintAnimationEnabled = true
            binding!!.shippingStateInput.setText(it)
        })
        stateBottomSheet.observeSelection()
            .n()
            .C(di.b_2.a())
            .H(stateObserver)
        disposables.c(stateObserver)

        val progressObserver = ti.c_2(hi.e<Boolean> { inProgress ->
            binding!!.saveButton.apply {
                if (inProgress) {
                    showProgress()
                    show()
                } else {
                    showContent()
                }
            }
        })
        ni.y_2(presenter.state) { it.inProgress }
            .n()
            .C(di.b_2.a())
            .H(progressObserver)
        disposables.c(progressObserver)

        val refreshingObserver = ti.c_2(hi.e<Boolean> { refreshing ->
            binding!!.swipeRefresh.isRefreshing = refreshing
        })
        ni.y_2(presenter.state) { it.refreshing }
            .n()
            .C(di.b_2.a())
            .H(refreshingObserver)
        disposables.c(refreshingObserver)

        val userObserver = ti.c_2(hi.e<User> { client ->
            navController.navigate(R.id.createPetFragment,
                Bundle().apply {
                    // editPetId is put in explicitly as null, next to the client.
                    putString(getString(R.string.editPetId), null)
                    putParcelable(getString(R.string.client), client)
                },
                NavOptions.Builder().slideOptionsWithDefaults(R.id.directoryFragment)
            )
        })
        ni.m0_2(ni.y_2(ni.n(presenter.state) { it.user != null }) { it.user!! })
            .C(di.b_2.a())
            .H(userObserver)
        disposables.c(userObserver)

        val updatedObserver = ti.c_2(hi.e<CreateEditClientState> {
            // The userUpdated flag is written to the entry from navController.h() before
            // navController.l() runs.
            val backStackEntry = navController.h()
            backStackEntry?.b()?.e<Boolean>(getString(R.string.userUpdated), true)
            navController.l()
        })
        ni.m0_2(ni.n(presenter.state) { it.ready })
            .C(di.b_2.a())
            .H(updatedObserver)
        disposables.c(updatedObserver)

        // Each field observer re-enables hint animation and hides that field's error whenever a
        // new value for the field arrives. This pattern repeats through shippingZipCode.
        val firstNameObserver = ti.c_2(hi.e<String> {
            binding!!.firstName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.firstName }
            .n()
            .C(di.b_2.a())
            .H(firstNameObserver)
        disposables.c(firstNameObserver)

        val lastNameObserver = ti.c_2(hi.e<String> {
            binding!!.lastName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.lastName }
            .n()
            .C(di.b_2.a())
            .H(lastNameObserver)
        disposables.c(lastNameObserver)

        val emailObserver = ti.c_2(hi.e<String> {
            binding!!.email.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.email }
            .n()
            .C(di.b_2.a())
            .H(emailObserver)
        disposables.c(emailObserver)

        val phoneObserver = ti.c_2(hi.e<String> {
            binding!!.phone.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.phone }
            .n()
            .C(di.b_2.a())
            .H(phoneObserver)
        disposables.c(phoneObserver)

        val shippingFirstNameObserver = ti.c_2(hi.e<String> {
            binding!!.shippingFirstName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingFirstName }
            .n()
            .C(di.b_2.a())
            .H(shippingFirstNameObserver)
        disposables.c(shippingFirstNameObserver)

        val shippingLastNameObserver = ti.c_2(hi.e<String> {
            binding!!.shippingLastName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingLastName }
            .n()
            .C(di.b_2.a())
            .H(shippingLastNameObserver)
        disposables.c(shippingLastNameObserver)

        val shippingStreetObserver = ti.c_2(hi.e<String> {
            binding!!.shippingStreet.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingStreet }
            .n()
            .C(di.b_2.a())
            .H(shippingStreetObserver)
        disposables.c(shippingStreetObserver)

        val shippingApartmentObserver = ti.c_2(hi.e<String> {
            binding!!.shippingApartment.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingApartment }
            .n()
            .C(di.b_2.a())
            .H(shippingApartmentObserver)
        disposables.c(shippingApartmentObserver)

        val shippingCityObserver = ti.c_2(hi.e<String> {
            binding!!.shippingCity.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingCity }
            .n()
            .C(di.b_2.a())
            .H(shippingCityObserver)
        disposables.c(shippingCityObserver)

        val shippingStateObserver = ti.c_2(hi.e<String> {
            binding!!.shippingState.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingState }
            .n()
            .C(di.b_2.a())
            .H(shippingStateObserver)
        disposables.c(shippingStateObserver)

        val shippingZipCodeObserver = ti.c_2(hi.e<String> {
            binding!!.shippingZipCode.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        ni.y_2(presenter.state) { it.shippingZipCode }
            .n()
            .C(di.b_2.a())
            .H(shippingZipCodeObserver)
        disposables.c(shippingZipCodeObserver)

        // Errors are only ever set here, never cleared. Types without a branch, such as company,
        // are ignored.
        val errorsObserver = ti.c_2(hi.e<List<FormValidationError>> { errors ->
            errors.forEach { error ->
                when (error) {
                    is FormValidationError.FirstNameError -> binding!!.firstName.error = error.message
                    is FormValidationError.LastNameError -> binding!!.lastName.error = error.message
                    is FormValidationError.EmailError -> binding!!.email.error = error.message
                    is FormValidationError.PhoneError -> binding!!.phone.error = error.message
                    is FormValidationError.ShippingFirstNameError -> binding!!.shippingFirstName.error = error.message
                    is FormValidationError.ShippingLastNameError -> binding!!.shippingLastName.error = error.message
                    is FormValidationError.ShippingStreetAddressError -> binding!!.shippingStreet.error = error.message
                    is FormValidationError.ShippingStreetAddressTwoError -> binding!!.shippingApartment.error = error.message
                    is FormValidationError.ShippingCityError -> binding!!.shippingCity.error = error.message
                    is FormValidationError.ShippingCountryAreaError -> binding!!.shippingState.error = error.message
                    is FormValidationError.ShippingPostalCodeError -> binding!!.shippingZipCode.error = error.message
                    else -> Unit
                }
            }
        })
        // Lists that are null or empty never reach the observer, so messages already shown stay
        // until their field's value changes.
        ni.y_2(ni.n(ni.i_2(presenter.state) { it.errors }) { !it.errors.isNullOrEmpty() }) { it.errors.orEmpty() }
            .C(di.b_2.a())
            .H(errorsObserver)
        disposables.c(errorsObserver)

        val errorTextObserver = ti.c_2(hi.e<String> {

            // If content was never shown (for example, a failed load), the spinner is swapped for
            // swipeRefresh so a pull can send SubmitEvent again.
            if (binding!!.scrollView.visibility == View.GONE) {
                binding!!.progressBar.visibility = View.GONE
                binding!!.swipeRefresh.visibility = View.VISIBLE
            }

            showAlert(it)
        })
        ni.y_2(ni.n(ni.i_2(presenter.state) { it.errorsText }) { !it.errorsText.isNullOrEmpty() }) { it.errorsText.orEmpty() }
            .C(di.b_2.a())
            .H(errorTextObserver)
        disposables.c(errorTextObserver)
    }

    override fun L() {
        super.L()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clientId is null when the arguments or the key are missing. It is passed to the
        // presenter as-is.
        val clientId = k_2?.getString(getString(R.string.client_id_extra))

        val component = U().getActivityComponent()
        // requireNonNull turns a null component result into a NullPointerException carrying this
        // message.
        sessionRepository = Objects.requireNonNull(component.sessionRepository(), "Cannot return null from a non-@Nullable component method")
        practiceRepository = Objects.requireNonNull(component.practiceRepository(), "Cannot return null from a non-@Nullable component method")
        petRepository = Objects.requireNonNull(component.petRepository(), "Cannot return null from a non-@Nullable component method")
        orderRepository = Objects.requireNonNull(component.orderRepository(), "Cannot return null from a non-@Nullable component method")
        productRepository = Objects.requireNonNull(component.productRepository(), "Cannot return null from a non-@Nullable component method")
        analytics = Objects.requireNonNull(component.analytics(), "Cannot return null from a non-@Nullable component method")
        presenter = CreateEditClientModel(
            clientId,
            Objects.requireNonNull(component.orderRepository(), "Cannot return null from a non-@Nullable component method")
        )
    }

    /**
     * Reads binding!!, so this must only be called while the view exists. Each toString() takes a
     * snapshot of the text, so events do not share the live editable buffer.
     */
    override fun observeState(): ei.e<UiEvent> = ei.e.B(
        refreshSubject,
        dismissEvents,
        ni.y_2(gh.b_2(binding!!.isActiveSwitch).c()) { CreateEditClientEvent.SwitchChangeEvent(it) },
        ni.y_2(binding!!.firstNameInput.textChanges()) { CreateEditClientEvent.FirstNameChangeEvent(it.toString()) },
        ni.y_2(binding!!.lastNameInput.textChanges()) { CreateEditClientEvent.LastNameChangeEvent(it.toString()) },
        ni.y_2(binding!!.emailInput.textChanges()) { CreateEditClientEvent.EmailChangeEvent(it.toString()) },
        ni.y_2(binding!!.phoneInput.textChanges()) { CreateEditClientEvent.PhoneChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingFirstNameInput.textChanges()) { CreateEditClientEvent.ShippingFirstNameChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingLastNameInput.textChanges()) { CreateEditClientEvent.ShippingLastNameChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingCompanyInput.textChanges()) { CreateEditClientEvent.ShippingCompanyChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingStreetInput.textChanges()) { CreateEditClientEvent.ShippingStreetChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingApartmentInput.textChanges()) { CreateEditClientEvent.ShippingApartmentChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingCityInput.textChanges()) { CreateEditClientEvent.ShippingCityChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingStateInput.textChanges()) { CreateEditClientEvent.ShippingStateChangeEvent(it.toString()) },
        ni.y_2(binding!!.shippingZipCodeInput.textChanges()) { CreateEditClientEvent.ShippingZipChangeEvent(it.toString()) },
        ni.y_2(binding!!.saveButton.clicks()) { CreateEditClientEvent.SaveButtonClickEvent },
    )
}

/*
 * Drives a form for creating a new client or editing an existing one, with an optional client id
 * argument choosing the mode. Views are inflated in onCreateView, the presenter is built in
 * onViewCreated, and in onStart the presenter is attached and each slice of its state stream is
 * subscribed to on the main thread. Most slices are deduplicated with distinctUntilChanged, so a
 * view is touched only when its value changes. User input flows back through observeState as
 * events, and a finished create or update leaves the screen, for a pet form or back to the
 * previous screen.
 */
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
import app.client.profile.ClientProfileEvent
import clientedit.CreateEditClientModel
import app.client.profile.CreateEditClientState
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import databinding.CreateEditClientFragmentBinding
import extensions.addAction
import com.jakewharton.rxbinding4.view.clicks
import extensions.scrolledDownChanges
import extensions.setElevationForScrolledView
import extensions.setVisible
import extensions.show
import com.jakewharton.rxbinding4.widget.textChanges
import helpers.slideOptionsWithDefaults
import java.util.Locale
import java.util.Objects
import presenter.PresenterView
import presenter.UiEvent
import spans.makeBold
import app.bellalia.BellaLia
import app.user.UserDetails
import app.state.FormValidationError
import app.di3.cartRepository
import app.di3.notificationManager
import app.di3.preferences
import app.di3.preferencesManager
import app.di3.sessionManager
import app.di3.userManager
import extensions.lambdaSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.priberix.chewyforvets.ui.view.setBigButtonText
import ei.*

class CreateEditClientFragment : BaseFragment(), PresenterView<CreateEditClientState> {
    // Nullable because it is cleared in onDestroyView; every binding!! access throws if it runs
    // after the view is gone.
    var binding: CreateEditClientFragmentBinding? = null
    // Built in onCreateView with the fragment's context; opened from the state row and read back
    // in onStart through observeSelection.
    lateinit var stateBottomSheet: BellaLia
    // Carries SubmitEvent from pull-to-refresh into the event stream; a PublishProcessor does not
    // replay, so only events emitted while subscribed reach the presenter.
    val refreshSubject = PublishProcessor.create<ClientProfileEvent.SubmitEvent>()

    // Set in onViewCreated, which runs before onStart, so presenter.attach in onStart finds it
    // initialized.
    lateinit var presenter: CreateEditClientModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateEditClientFragmentBinding.inflate(inflater, container, false)
        stateBottomSheet = BellaLia(requireContext())

        // The toolbar action hides the keyboard before navigating back, so the soft keyboard does
        // not stay open over the previous screen.
        binding!!.toolbar.addAction(2, onClick = {
            hideKeyboard()
            navigateBack()
        })

        binding!!.swipeRefresh.setOnRefreshListener {
            refreshSubject.onNext(ClientProfileEvent.SubmitEvent)
        }

        // Tapping anywhere on the row flips the switch; the flip is reported by checkedChanges in
        // observeState as IsActiveChangedEvent.
        binding!!.activeContainer.setOnClickListener {
            binding!!.isActiveSwitch.apply {
                isChecked = !isChecked
            }
        }

        // Focus is cleared and the keyboard hidden first, so the bottom sheet is not covered and
        // no text field keeps focus behind it.
        binding!!.stateClickContainer.setOnClickListener {
            binding!!.root.clearFocus()
            hideKeyboard()
            stateBottomSheet.show()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Attached before the state subscriptions below; detach in onStop undoes it, so each
        // start-stop cycle pairs one attach with one detach.
        presenter.attach(this)

        val scrollObserver = ti.c_2(hi.e<Boolean> { isScrolledDown ->
            binding!!.toolbar.setElevationForScrolledView(isScrolledDown)
        })
        // The toolbar elevation follows whether the scroll view is scrolled down.
        binding!!.scrollView.scrolledDownChanges()
            .C(di.b_2.a())
            .H(scrollObserver)
        disposables.c(scrollObserver)

        // Runs once, for the first state only, because of take(1) below. A new client shows the
        // form at once with no progress bar; an edited client hides the form and shows the
        // progress bar until the details observer reveals it. The active switch row is visible
        // only when editing.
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

            // Only for a new client, the header gets fresh WRAP_CONTENT params whose top margin
            // becomes padding24, while the old left, right and bottom margins are kept; a missing
            // MarginLayoutParams falls back to 0. For example, margins of 16, 0, 16, 8 become 16,
            // padding24, 16, 8.
            if (isNewClient) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    requireContext().resources.getDimensionPixelSize(R.dimen.padding24),
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding!!.clientInfoHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                )

                binding!!.clientInfoHeader.layoutParams = params
            }
        })
        // take(1) fixes the mode from the first state, so a later change of isNew does not rebuild
        // the layout.
        presenter.stateSubject.map { it.isNew }.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contentObserver)
        disposables.add(contentObserver)

        val detailsObserver = ti.c_2(hi.e<UserDetails> { details ->
            binding!!.apply {
                // Hint animations are turned off before the fields are filled, so the labels jump
                // into place instead of animating. Each one is turned back on by its field
                // observer further down once that field's state value changes.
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
                // Shipping fields and the phone are filled only when a default shipment address
                // exists, and the phone only when that address has one. Without an address these
                // inputs stay as they were.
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

                // Showing the form here ends the loading state begun by the content observer in
                // edit mode; swipeRefresh is hidden because the error observer may have shown it.
                progressBar.visibility = View.GONE
                swipeRefresh.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
            }
        })
        // Null details are skipped, and distinctUntilChanged refills the inputs only when the
        // details object changes, so typing does not get overwritten by the same details again.
        presenter.stateSubject.filter { it.userDetails != null }.map { it.userDetails!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(detailsObserver)
        disposables.add(detailsObserver)

        // The label shows the status uppercased in the default locale and made bold from the
        // character after the first colon. If the formatted text were "Status: ACTIVE", the colon
        // is at index 6 and bold starts at 7. With no colon, indexOf gives -1, so bold starts at
        // 0.
        val activeObserver = ti.c_2(hi.e<Boolean> { isActive ->
            binding!!.activeText.apply {
                val status = getString(if (isActive) {
                    R.string.active
                } else {
                    R.string.inactive
                }).uppercase(Locale.getDefault())
                val spannable = SpannableString(getString(R.string.active_status, status))
                spannable.makeBold(context, spannable.indexOf(":") + 1)
                text = spannable
            }
        })
        presenter.stateSubject.filter { it.isActive != null }.map { it.isActive!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(activeObserver)
        disposables.add(activeObserver)

        val saveEnabledObserver = ti.c_2(hi.e<Boolean> { saveEnabled ->
            binding!!.saveButton.apply {
                if (saveEnabled) applyEnabledStyle() else applyDisabledStyle()
            }
        })
        // The save button's style comes from ClientChangeChecker.apply on every state, with
        // restyling only when its Boolean result flips.
        presenter.stateSubject.map { ClientChangeChecker.apply(it) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(saveEnabledObserver)
        disposables.add(saveEnabledObserver)

        // The picked state is written into the input, and that setText is picked up by textChanges
        // in observeState, which sends ShippingStateChangedEvent to the presenter. The hint
        // animation is turned back on first, since the details observer may have turned it off.
        val stateObserver = ti.c_2(hi.e<String> {
            binding!!.shippingState.isHintAnimationEnabled = true
            binding!!.shippingStateInput.setText(it)
        })
        stateBottomSheet.observeSelection()
            .n()
            .C(di.b_2.a())
            .H(stateObserver)
        disposables.c(stateObserver)

        // While a save is in progress the button shows its progress and is made visible; once it
        // ends, the button shows its content again.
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
        presenter.stateSubject.map { it.inProgress }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(progressObserver)
        disposables.add(progressObserver)

        val refreshingObserver = ti.c_2(hi.e<Boolean> { refreshing ->
            binding!!.swipeRefresh.isRefreshing = refreshing
        })
        presenter.stateSubject.map { it.refreshInProgress }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(refreshingObserver)
        disposables.add(refreshingObserver)

        // After a create, this goes to the pet form with a null pet id and the created client as a
        // parcelable, using slide options built with the directory destination id.
        val userObserver = ti.c_2(hi.e<User> { client ->
            navController.navigate(R.id.createPetFragment,
                Bundle().apply {
                    putString(getString(R.string.editPetId), null)
                    putParcelable(getString(R.string.client), client)
                },
                NavOptions.Builder().slideOptionsWithDefaults(R.id.directoryFragment)
            )
        })
        // take(1) makes the navigation happen at most once per subscription, even if later states
        // still carry createdUser.
        presenter.stateSubject.filter { it.createdUser != null }.map { it.createdUser!! }.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userObserver)
        disposables.add(userObserver)

        // A successful update sets a true flag under the userUpdated key on the previous back
        // stack entry's saved state, so that screen can read it, and then pops this screen;
        // take(1) below keeps this to one pop.
        val updatedObserver = ti.c_2(hi.e<CreateEditClientState> {
            val backStackEntry = navController.previousBackStackEntry
            backStackEntry?.savedStateHandle?.set(getString(R.string.userUpdated), true)
            navController.popBackStack()
        })
        presenter.stateSubject.filter { it.updateUserSuccessful }.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updatedObserver)
        disposables.add(updatedObserver)

        // This and the matching observers below run when a field's state value changes, including
        // the first value after attach. Each one turns the hint animation back on and hides the
        // field's error, so a shown validation error goes away once the user edits that field.
        val firstNameObserver = ti.c_2(hi.e<String> {
            binding!!.firstName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.firstName }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(firstNameObserver)
        disposables.add(firstNameObserver)

        val lastNameObserver = ti.c_2(hi.e<String> {
            binding!!.lastName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.lastName }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(lastNameObserver)
        disposables.add(lastNameObserver)

        val emailObserver = ti.c_2(hi.e<String> {
            binding!!.email.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.email }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emailObserver)
        disposables.add(emailObserver)

        val phoneObserver = ti.c_2(hi.e<String> {
            binding!!.phone.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.phoneNumber }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(phoneObserver)
        disposables.add(phoneObserver)

        val shippingFirstNameObserver = ti.c_2(hi.e<String> {
            binding!!.shippingFirstName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingFirstName }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingFirstNameObserver)
        disposables.add(shippingFirstNameObserver)

        val shippingLastNameObserver = ti.c_2(hi.e<String> {
            binding!!.shippingLastName.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingLastName }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingLastNameObserver)
        disposables.add(shippingLastNameObserver)

        val shippingStreetObserver = ti.c_2(hi.e<String> {
            binding!!.shippingStreet.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingStreetAddress }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingStreetObserver)
        disposables.add(shippingStreetObserver)

        val shippingApartmentObserver = ti.c_2(hi.e<String> {
            binding!!.shippingApartment.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        // A null apartment is mapped to an empty string so the observer always gets a String; null
        // and "" count as the same value for distinctUntilChanged.
        presenter.stateSubject.map { it.shippingApt.orEmpty() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingApartmentObserver)
        disposables.add(shippingApartmentObserver)

        val shippingCityObserver = ti.c_2(hi.e<String> {
            binding!!.shippingCity.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingCity }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingCityObserver)
        disposables.add(shippingCityObserver)

        val shippingStateObserver = ti.c_2(hi.e<String> {
            binding!!.shippingState.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingState }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingStateObserver)
        disposables.add(shippingStateObserver)

        val shippingZipCodeObserver = ti.c_2(hi.e<String> {
            binding!!.shippingZipCode.apply {
                isHintAnimationEnabled = true
                isErrorEnabled = false
            }
        })
        presenter.stateSubject.map { it.shippingZipCode }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(shippingZipCodeObserver)
        disposables.add(shippingZipCodeObserver)

        // Each validation error is routed to its matching input layout; error kinds with no field
        // here are ignored.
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
        // Errors are redrawn only when the list itself differs from the previous state's, and a
        // null or empty list is dropped, so already shown errors stay until the field observers
        // clear them.
        presenter.stateSubject.distinctUntilChanged { a, b -> a.userErrors == b.userErrors }.filter { !it.userErrors.isNullOrEmpty() }.map { it.userErrors.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(errorsObserver)
        disposables.add(errorsObserver)

        // If the form is still hidden when an error comes, as in edit mode when loading details
        // fails, the spinner is swapped for the swipe-refresh container, so the user can pull to
        // send SubmitEvent and retry.
        val errorTextObserver = ti.c_2(hi.e<String> {

            if (binding!!.scrollView.visibility == View.GONE) {
                binding!!.progressBar.visibility = View.GONE
                binding!!.swipeRefresh.visibility = View.VISIBLE
            }

            showAlert(it)
        })
        // The alert is shown only when the error text differs from the previous state's and is not
        // null or empty, so one error is not shown twice.
        presenter.stateSubject.distinctUntilChanged { a, b -> a.error == b.error }.filter { !it.error.isNullOrEmpty() }.map { it.error.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(errorTextObserver)
        disposables.add(errorTextObserver)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach in onStart; the presenter is attached only between onStart and onStop.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives a null client id, which is passed to the presenter unchanged.
        val clientId = arguments?.getString(getString(R.string.client_id_extra))

        val component = getActivityComponent(requireContext())
        orderManager = Objects.requireNonNull(component.notificationManager, "Cannot return null from a non-@Nullable component method")
        preferencesManager = Objects.requireNonNull(component.preferencesManager(), "Cannot return null from a non-@Nullable component method")
        sessionManager = Objects.requireNonNull(component.sessionManager(), "Cannot return null from a non-@Nullable component method")
        userManager = Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method")
        practiceManager = Objects.requireNonNull(component.cartRepository, "Cannot return null from a non-@Nullable component method")
        analyticsManager = Objects.requireNonNull(component.preferences, "Cannot return null from a non-@Nullable component method")
        // The presenter is rebuilt each time the view is created, with the client id and the
        // component's user manager.
        presenter = CreateEditClientModel(
            clientId,
            Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method")
        )
    }

    // Builds the presenter's input from refresh, dismiss, switch, text and save events. Each text
    // change is turned into a String inside its event, and BackpressureStrategy.LATEST keeps only
    // the newest value when the consumer falls behind. Every source reads through binding!!, so
    // this must only be called while the view exists.
    override fun observeState(): ei.e<UiEvent> = ei.e.B(
        refreshSubject,
        dismissEvents,
        binding!!.isActiveSwitch.checkedChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.IsActiveChangedEvent(it) },
        binding!!.firstNameInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.FirstNameChangedEvent(it.toString()) },
        binding!!.lastNameInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.LastNameChangedEvent(it.toString()) },
        binding!!.emailInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.EmailChangedEvent(it.toString()) },
        binding!!.phoneInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.PhoneChangedEvent(it.toString()) },
        binding!!.shippingFirstNameInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingFirstNameChangedEvent(it.toString()) },
        binding!!.shippingLastNameInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingLastNameChangedEvent(it.toString()) },
        binding!!.shippingCompanyInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingCompanyChangedEvent(it.toString()) },
        binding!!.shippingStreetInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingStreetChangedEvent(it.toString()) },
        binding!!.shippingApartmentInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingAptChangedEvent(it.toString()) },
        binding!!.shippingCityInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingCityChangedEvent(it.toString()) },
        binding!!.shippingStateInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingStateChangedEvent(it.toString()) },
        binding!!.shippingZipCodeInput.textChanges().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.ShippingZipCodeChangedEvent(it.toString()) },
        binding!!.saveButton.clicks().toFlowable(BackpressureStrategy.LATEST).map { ClientProfileEvent.SaveEvent },
    )
}

/*
 * Runs a form screen for entering a new address. It turns each field's text edits and the save
 * taps into AddressEvent values for a presenter, then reacts to the CreateAddressState the
 * presenter publishes. onViewCreated reads the required user id argument and obtains the
 * presenter, onStart attaches the view and subscribes to presenter.stateSubject, and onStop
 * detaches it. Each subscription projects one part of the state through a private selector or
 * filter object, so it reacts only to that part. A bottom sheet fills the state field, and that
 * text then flows back out as an ordinary text-change event.
 */
package com.priberix.chewyforvets.ui.main.pages.address.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import base.Injector
import com.priberix.chewyforvets.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.CreateAddressFragmentBinding
import extensions.scrolledChanges
import extensions.setShadowVisible
import extensions.setUp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import app.di3.mainActivity
import app.di3.sessionManager
import app.address2.AddressEvent
import app.address2.AddressViewModelProvider
import app.address2.UserIdHolder
import ni.m0_2
import presenter.PresenterView
import presenter.UiEvent
import app.bellalia.BellaLia
import app.address.AddressValidationError
import ei.*

class CreateAddressFragment : BaseFragment(), PresenterView<CreateAddressState> {

    // Set in onViewCreated, which runs before onStart, so it is already initialised when onStart
    // attaches it.
    lateinit var presenter: CreateAddressFragmentPresenter
    // Nullable so the view hierarchy can be released in onDestroyView; every binding!! access
    // therefore has to happen between onCreateView and onDestroyView.
    private var binding: CreateAddressFragmentBinding? = null
    // Recreated with each view in onCreateView; its selections are read in onStart.
    private lateinit var stateBottomSheet: BellaLia

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateAddressFragmentBinding.inflate(inflater, container, false)
        stateBottomSheet = BellaLia(requireContext())
        binding!!.toolbar.setUp(1, onNavigationClick = {
            navigateBack()
        })

        // Focus is cleared and the keyboard hidden first, so the sheet is not covered by the
        // keyboard or left behind an input that still has focus.
        binding!!.createAddressView.stateClickContainer.setOnClickListener {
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

    // Merges the nine text streams and the save clicks into one event stream for the presenter. It
    // reads binding!!, so it works only while the view exists. BUFFER keeps every event rather
    // than dropping any when the consumer is slower.
    override fun observeState(): Flowable<UiEvent> {
        return Observable.mergeArray(
            dismissEvents.toObservable(),
            binding!!.createAddressView.firstNameInput
                .textChanges()
                .map(FirstNameInputMapper),
            binding!!.createAddressView.lastNameInput
                .textChanges()
                .map(LastNameInputMapper),
            binding!!.createAddressView.phoneNumberInput
                .textChanges()
                .map(PhoneInputMapper),
            binding!!.createAddressView.companyInput
                .textChanges()
                .map(CompanyInputMapper),
            binding!!.createAddressView.shippingStreetInput
                .textChanges()
                .map(StreetInputMapper),
            binding!!.createAddressView.shippingApartmentInput
                .textChanges()
                .map(ApartmentInputMapper),
            binding!!.createAddressView.cityInput
                .textChanges()
                .map(CityInputMapper),
            binding!!.createAddressView.shippingStateInput
                .textChanges()
                .map(StateInputMapper),
            binding!!.createAddressView.shippingZipCode
                .textChanges()
                .map(ZipInputMapper),
            binding!!.saveButton
                .clicks()
                .map(SaveClickMapper)
        ).toFlowable(BackpressureStrategy.BUFFER)
    }

    // Runs after onViewCreated has assigned the presenter, so attach can use it here.
    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        viewDisposables.add(
            binding!!.scrollView
                .scrolledChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { visibility ->
                    binding!!.toolbar.setShadowVisible(visibility)
                }
        )

        // Writing the chosen entry into the state input also fires that input's textChanges, which
        // reaches the presenter as a StateChangedEvent. distinctUntilChanged skips rewriting the
        // field when the same entry is picked twice in a row.
        viewDisposables.add(
            stateBottomSheet
                .observeSelection()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.createAddressView.shippingStateInput.setText(it)
                }
        )

        // distinctUntilChanged means the style is reapplied only when validity flips, not on every
        // state emission.
        viewDisposables.add(
            presenter.stateSubject
                .map(FormValidityMapper)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // As BigButtonView.buttonEnabled does: the enabled look lets taps through to
                    // the button's click listener, the disabled look holds them back.
                    if (it) {
                        binding!!.saveButton.applyEnabledStyle()
                    } else {
                        binding!!.saveButton.applyDisabledStyle()
                    }
                }
        )

        // While a save is in progress back is turned off, the button shows progress and the
        // keyboard is hidden.
        viewDisposables.add(
            presenter.stateSubject
                .map(ErrorMessageSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Driven by state.inProgress through ErrorMessageSelector: true disables back
                    // and shows progress, and false restores both.
                    setBackEnabled(!it)
                    if (it) {
                        binding!!.saveButton.showProgress()
                        hideKeyboard()
                    } else {
                        binding!!.saveButton.showContent()
                    }
                }
        )

        // Reacts only to states whose createAddressSuccessful is true.
        viewDisposables.add(
            m0_2(presenter.stateSubject.filter(IsSaveEnabledFilter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openPage("CreateAddressFragmentPresenter")
                    val controller = navController()
                    // Tell the previous screen that its addresses need an update
                    controller.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.update), true)
                    // Pops only after the flag is set on the previous entry, so that screen finds
                    // it when it resumes.
                    controller.popBackStack()
                }
        )

        // Fires each time the phone number text changes and clears the phone field's error, so a
        // stale message disappears as soon as the user edits.
        viewDisposables.add(
            presenter.stateSubject
                .map(GroupSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.createAddressView.phoneNumberInputContainer.setErrorEnabled(false)
                }
        )

        // Does the same for the zip field, keyed on state.zipCode.
        viewDisposables.add(
            presenter.stateSubject
                .map(CompanyOrZipSelector)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.createAddressView.shippingZipCodeContainer.setErrorEnabled(false)
                }
        )

        // Compares whole addressErrors lists, so an unchanged list is not shown again. An empty or
        // null list is filtered out, which makes the !! in ErrorListSelector hold.
        viewDisposables.add(
            presenter.stateSubject
                .distinctUntilChanged(ShippingFieldSelector)
                .filter(HasErrorsFilter)
                .map(ErrorListSelector)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Error types other than the phone and postal code ones are ignored. If both
                    // of those are present, the zip field requests focus last and ends up focused.
                    for (error in it) {
                        if (error is AddressValidationError.PhoneNumberError) {
                            binding!!.createAddressView.phoneNumberInputContainer.error = error.message
                            binding!!.createAddressView.phoneNumberInput.requestFocus()
                        } else if (error is AddressValidationError.PostalCodeError) {
                            binding!!.createAddressView.shippingZipCodeContainer.error = error.message
                            binding!!.createAddressView.shippingZipCode.requestFocus()
                        }
                    }
                }
        )

        // The filter guarantees error is non-null before MessageSelector applies !!.
        // distinctUntilChanged means the same message arriving twice in a row raises only one
        // alert.
        viewDisposables.add(
            presenter.stateSubject
                .filter(HasMessageFilter)
                .map(MessageSelector).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    showAlert(it)
                })
    }

    // Detaching in onStop pairs with attaching in onStart.
    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument key is itself a string resource; a missing user id throws here and the
        // screen cannot start.
        val userId = requireArguments().getString(getString(R.string.client_id_extra)) ?: throw Exception("User Id cannot be null")

        val activityComponent = Injector.appComponent(requireContext())
        val userIdHolder = UserIdHolder(userId)
        sessionManager = activityComponent.sessionManager()
        analytics = activityComponent.analytics()
        errorHandler = activityComponent.errorHandler()
        connectivityMonitor = activityComponent.connectivityMonitor()
        preferences = activityComponent.preferences()
        featureFlags = activityComponent.featureFlags()
        val mainActivity = activityComponent.mainActivity()
        val addressRepository = activityComponent.addressRepository()

        // The presenter is looked up under this string key with a provider built from the user id
        // and repository. The cast throws if the returned object is not a
        // CreateAddressFragmentPresenter.
        presenter = mainActivity.getOrCreatePresenter(
            "CreateAddressFragmentPresenter", AddressViewModelProvider(
                userIdHolder,
                addressRepository,
            )
        ) as CreateAddressFragmentPresenter
    }

    // The form is valid only when seven fields are non-blank and there are no validation errors;
    // company and apartment are not checked. For example, a first name of "  " is blank, so the
    // result is false.
    private object FormValidityMapper : Function<CreateAddressState, Boolean> {
        override fun apply(state: CreateAddressState): Boolean {
            return !state.firstName.isBlank() &&
                !state.lastName.isBlank() &&
                !state.phoneNumber.isBlank() &&
                !state.streetAddress1.isBlank() &&
                !state.city.isBlank() &&
                !state.state.isBlank() &&
                !state.zipCode.isBlank() &&
                state.addressErrors.isNullOrEmpty()
        }
    }

    // Every save tap becomes the same EmptyEvent, carrying no field data.
    private object SaveClickMapper : Function<Unit, AddressEvent> {
        override fun apply(item: Unit): AddressEvent {
            return AddressEvent.EmptyEvent
        }
    }

    // Returns state.inProgress.
    private object ErrorMessageSelector : Function<CreateAddressState, Boolean> {
        override fun apply(state: CreateAddressState): Boolean {
            return state.inProgress
        }
    }

    // Passes only states with createAddressSuccessful set.
    private object IsSaveEnabledFilter : Predicate<CreateAddressState> {
        override fun test(state: CreateAddressState): Boolean {
            return state.createAddressSuccessful
        }
    }

    // Safe only behind HasMessageFilter, which rejects a null error.
    private object MessageSelector : Function<CreateAddressState, String> {
        override fun apply(state: CreateAddressState): String {
            return state.error!!
        }
    }

    private object HasMessageFilter : Predicate<CreateAddressState> {
        override fun test(state: CreateAddressState): Boolean {
            return state.error != null
        }
    }

    // Safe only behind HasErrorsFilter, which rejects a null list.
    private object ErrorListSelector : Function<CreateAddressState, List<AddressValidationError>> {

        override fun apply(state: CreateAddressState): List<AddressValidationError> {
            return state.addressErrors!!
        }
    }

    private object HasErrorsFilter : Predicate<CreateAddressState> {
        override fun test(state: CreateAddressState): Boolean {
            return !state.addressErrors.isNullOrEmpty()
        }
    }

    // Used as the distinctUntilChanged key, so consecutive states whose error lists are equal
    // count as one.
    private object ShippingFieldSelector : Function<CreateAddressState, List<AddressValidationError>?> {
        override fun apply(state: CreateAddressState): List<AddressValidationError>? {
            return state.addressErrors
        }
    }

    // Returns the phone number; any change to it retriggers the phone error reset.
    private object GroupSelector : Function<CreateAddressState, String> {
        override fun apply(state: CreateAddressState): String {
            return state.phoneNumber
        }
    }

    // Returns the zip code for the zip error reset.
    private object CompanyOrZipSelector : Function<CreateAddressState, String> {
        override fun apply(state: CreateAddressState): String {
            return state.zipCode
        }
    }

    // This and the mappers below each convert a field's current text to a String and wrap it in
    // the matching field-changed event.
    private object FirstNameInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.FirstNameChangedEvent(text.toString())
        }
    }

    private object LastNameInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.LastNameChangedEvent(text.toString())
        }
    }

    private object PhoneInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.PhoneNumberChangedEvent(text.toString())
        }
    }

    private object CompanyInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.CompanyChangedEvent(text.toString())
        }
    }

    private object StreetInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.ShippingStreetChangedEvent(text.toString())
        }
    }

    private object ApartmentInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.ShippingAptChangedEvent(text.toString())
        }
    }

    private object CityInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.CityChangedEvent(text.toString())
        }
    }

    private object StateInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.StateChangedEvent(text.toString())
        }
    }

    private object ZipInputMapper : Function<CharSequence, AddressEvent> {
        override fun apply(text: CharSequence): AddressEvent {
            return AddressEvent.ZipCodeChangedEvent(text.toString())
        }
    }
}

/*
 * Runs the card-payment form of an order. Each input, the state picker sheet and the save button
 * become PaymentFormEvents in observeState, and TakePaymentFragmentPresenter turns them into
 * TakePaymentState values that onResume subscribes to in order to redraw the view. The calls must
 * run in order: onCreateView builds the binding, onViewCreated fetches the presenter and creates
 * the sheet, onResume attaches the presenter and starts every state subscription, and onPause
 * detaches it. Once the state holds a PIE script and all card fields, the script runs in the web
 * view and its result goes to PaymentResponseCallback. A submitting state then moves on to the
 * order summary.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.order.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import app.base.BaseFragment
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.R.string as Strings
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import creditcard.CardNumberValidator
import app.binding.TakePaymentBinding
import extensions.hide
import extensions.scrollViews
import extensions.setupToolbar
import extensions.show
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.buildSlideOptionsWithDefaults
import ni.m0_2
import presenter.PresenterView
import presenter.UiEvent
import app.bellalia.BellaLia
import app.di3.*
import paymentform.*

class TakePaymentFragment : BaseFragment(), PresenterView<TakePaymentState> {
  // Set in onViewCreated from the activity's presenter store, so it is shared under the
  // "TakePaymentFragmentPresenter" key rather than owned by this fragment; onResume and
  // observeState both need it set first.
  lateinit var presenter: TakePaymentFragmentPresenter
  // Created in onViewCreated; onCreateView's click listener and onResume's selection subscription
  // both assume it already exists.
  lateinit var stateBottomSheet: BellaLia

  // Merged first into observeState, so card-encrypted events pushed here reach the presenter only
  // while that stream is subscribed; a PublishSubject keeps no history, so events sent with no
  // subscriber are dropped.
  val intentRelay: PublishSubject<PaymentFormEvent.CardEncryptedEvent> = PublishSubject.create()

  // Holds a value only between onCreateView and the view's teardown; every access uses !!, so
  // reading it outside that window throws.
  private var binding: TakePaymentBinding? = null

  /** The key script's owner, as the card callback names it: this screen, which takes its events. */
  typealias PieScriptLoader = TakePaymentFragment
  val fragment get() = this
  // Returns intentRelay itself, not a copy, so events sent through either name land on the same
  // subject.
  val paymentFormSubject get() = intentRelay

  // The lint warning is suppressed because JavaScript is enabled on the web view below, which the
  // PIE script evaluation in onResume relies on.
  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = TakePaymentBinding.inflate(inflater, container, false)

    // The menu callback returns true for every item, so all clicks count as handled, but only
    // cancel_rx acts.
    setupToolbar(
      binding!!.toolbar,
      2,
      onUpClick = { navigateBack() },
      onMenuItemClick = { itemId: Int ->
        if (itemId == R.id.cancel_rx) {
          // Called with the same key the presenter is stored under, before leaving the screen; the
          // same call is made on submit and on main events.
          openPage("TakePaymentFragmentPresenter")
          // inclusive is false, so prescriptionsFragment stays on the back stack and becomes the
          // visible page.
          navController.popBackStack(R.id.prescriptionsFragment, false)
        }
        true
      }
    )

    // expiration date hint shows the expected format while focused
    binding!!.inputExpirationDate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        binding!!.expirationDate.hint = getString(Strings.mm_yyyy)
      } else {
        binding!!.expirationDate.hint = getString(Strings.exp_date)
      }
    }

    // Matches exactly two digits and nothing else, so "12" matches while "1", "12/" and "123" do
    // not.
    val regex = "^\\d{2}$".toRegex()
    // Keeps the field in MM/YYYY shape by adding and removing the slash itself.
    binding!!.inputExpirationDate.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // when going backwards in expiration text view make sure to delete / with first character
        if (start == 2 && count == 1 && after == 0) {
          // Deleting one character at index 2 removes the slash, so the text is cut to its first
          // character; "12/" with the slash deleted becomes "1", and the caret is moved to the end
          // of it.
          binding!!.inputExpirationDate.setText(binding!!.inputExpirationDate.text?.subSequence(0, 1))
          binding!!.inputExpirationDate.setSelection(1)
        }
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      // Appending "/" starts this callback again, but "12/" no longer matches the regex, so the
      // slash is added only once.
      override fun afterTextChanged(s: Editable?) {
        // auto fill the / after 2 digits have been input
        if (regex.matches(s.toString())) s?.append("/")
      }

    })

    // open the state picker sheet
    binding!!.createAddressView.stateClickContainer.setOnClickListener {
      // Clearing focus and hiding the keyboard first keeps the keyboard from staying over the
      // sheet.
      binding!!.root.clearFocus()
      hideKeyboard()
      stateBottomSheet.show()
    }

    // Must be on before onResume calls evaluateJavascript on this web view.
    val webSettings: WebSettings = binding!!.webView.settings
    webSettings.javaScriptEnabled = true

    // The listener removes itself on its first call, so its body runs only after the first layout
    // pass.
    binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val input = binding!!.cardInput
        val height = input.measuredHeight

        binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })

    // Starts hidden; nothing in this class shows it again.
    binding!!.progressContainer.visibility = View.GONE

    binding!!.saveAndContinueButton.setBigButtonText(getString(Strings.save))

    return binding!!.root
  }

  // Every subscription below is added to viewDisposables and is created again on each resume.
  override fun onResume() {
    super.onResume()

    // Attaching first lets the presenter read observeState while the state streams below are being
    // subscribed.
    presenter.attach(this)

    // toolbar selected state follows the scroll position
    binding!!.scrollView.scrollViews().observeOn(AndroidSchedulers.mainThread())
        .subscribe { scrolledDown ->
          binding!!.toolbarContainer.isSelected = scrolledDown
        }
        .also { viewDisposables.add(it) }

    // distinctUntilChanged skips choosing the same state twice; writing the text into
    // shippingStateInput feeds its textChanges stream in observeState, which sends
    // BillingStateChangedEvent.
    stateBottomSheet.observeSelection()
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state -> binding!!.createAddressView.shippingStateInput.setText(state) }
        .also { viewDisposables.add(it) }

    // The mapper gives true only for a full-length invalid date, so a date still being typed shows
    // no error.
    presenter.stateObservable
        .map(ExpirationCompleteMapper)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { invalid ->
          val layout = binding!!.expirationDate
          if (invalid) {
            // A single space turns on the error state with no visible message; the alert shown on
            // save gives the wording.
            layout.error = " "
            // hide helper text (text view 1 is helper text)
            if (layout.childCount == 2) layout.getChildAt(1).visibility = View.GONE
          } else {
            layout.error = null
          }
        }
        .also { viewDisposables.add(it) }

    // Hides the billing address fields while billing matches shipping and shows them when it
    // doesn't; distinctUntilChanged stops repeated show or hide calls for the same value.
    presenter.stateObservable
        .map(BillingSameAsShippingSelector)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isBillingSameAsShipping ->
          val layout = binding!!.billingAddressView
          if (isBillingSameAsShipping) {
            hide(layout)
          } else {
            show(layout)
          }
        }
        .also { viewDisposables.add(it) }

    // Enables the save button only while PaymentFormValidMapper finds every required field filled,
    // so the button follows each keystroke.
    presenter.stateObservable
        .map(PaymentFormValidMapper)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { enabled -> binding!!.saveAndContinueButton.isEnabled = enabled }
        .also { viewDisposables.add(it) }

    // run the PIE script in the web view once the card data is complete
    presenter.stateObservable
        .filter(PaymentRequestPredicate)
        .distinctUntilChanged(PaymentRequestMapper)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
          binding!!.webView.evaluateJavascript(state.pieString + "; (function() { return PIE; })()", PaymentResponseCallback(this, state))
        }
        .also { viewDisposables.add(it) }

    // when loading flag changes
    presenter.stateObservable
        .distinctUntilChanged(LoadingFlagMapper)
        .map(ProcessingFlagMapper)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { loading ->
          isBackEnabled = !loading
          // This block runs only when getKeyInProgress flips, since the stream is made distinct on
          // LoadingFlagMapper first; while true, back navigation, every input and the cancel menu
          // are disabled.
          binding!!.inputNameOnCard.isEnabled = !loading
          binding!!.inputCardNumber.isEnabled = !loading
          binding!!.inputExpirationDate.isEnabled = !loading
          binding!!.inputCvv.isEnabled = !loading
          binding!!.billingSameAsShipping.isEnabled = !loading

          binding!!.createAddressView.firstNameInput.isEnabled = !loading
          binding!!.createAddressView.lastNameInput.isEnabled = !loading
          binding!!.createAddressView.phoneNumberInput.isEnabled = !loading
          binding!!.createAddressView.companyInput.isEnabled = !loading
          binding!!.createAddressView.shippingStreetInput.isEnabled = !loading
          binding!!.createAddressView.shippingApartmentInput.isEnabled = !loading
          binding!!.createAddressView.cityInput.isEnabled = !loading
          binding!!.createAddressView.stateClickContainer.isEnabled = !loading
          binding!!.createAddressView.shippingZipCode.isEnabled = !loading

          if (loading) {
            binding!!.toolbar.menu.clear()
          } else {
            // The size check keeps the menu from being inflated twice when loading turns off while
            // the menu is already present.
            if (binding!!.toolbar.menu.size() == 0) {
              binding!!.toolbar.inflateMenu(R.menu.create_rx_menu)
            }
          }

          binding!!.saveAndContinueButton.setInProgress(loading)
        }
        .also { viewDisposables.add(it) }

    // Only states with submitting set pass the filter before reaching m0_2.
    m0_2(presenter.stateObservable.filter(SubmittingFlagPredicate))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Runs openPage with the presenter's key, turns back navigation on again after loading
          // turned it off, then opens the order summary with slide animations.
          openPage("TakePaymentFragmentPresenter")
          isBackEnabled = true
          navController.navigate(R.id.rxOrderSummaryFragment, null, buildSlideOptionsWithDefaults())
        }
        .also { viewDisposables.add(it) }

    // reset
    observeMainEvents()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // Any main event runs openPage with the same presenter key.
          openPage("TakePaymentFragmentPresenter")
        }
        .also { viewDisposables.add(it) }
  }

  override fun onPause() {
    super.onPause()

    // Detaching here matches the attach in onResume, so the presenter is attached only while the
    // fragment is resumed.
    presenter.detach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The activity component supplies the managers and the presenter's dependencies, so this runs
    // before onResume uses presenter.
    val injector = getActivityComponent(requireContext())
    orderManager = injector.notificationManager()
    preferencesManager = injector.analytics()
    sessionManager = injector.sessionRepository()
    userManager = injector.appointmentRepository()
    practiceManager = injector.cartRepository()
    analyticsManager = injector.preferences()

    val mainActivity = injector.mainActivity()
    val notificationManager = injector.notificationManager()
    val paymentService = injector.paymentService()
    // getOrCreatePresenter is given a factory lambda and a string key, and its result is cast to
    // TakePaymentFragmentPresenter; the lambda captures notificationManager and paymentService.
    presenter = mainActivity
        .getOrCreatePresenter("TakePaymentFragmentPresenter") {
          TakePaymentFragmentPresenter(notificationManager, paymentService)
        } as TakePaymentFragmentPresenter

    // Tied to this fragment's context and created on each onViewCreated.
    stateBottomSheet = BellaLia(requireContext())
  }

  /**
   * Observe state and convert it to an intent
   */
  override fun observeState(): Observable<UiEvent> = Observable.mergeArray(
    intentRelay,
    dismissEvents.toObservable(),

    // on click of button take the latest form state and validate it
    binding!!.saveAndContinueButton.clicks()
        .withLatestFrom(presenter.stateObservable.toObservable()) { _, latest ->
          latest
        }
        .filter { latest ->
          when {
            // Checks run in this order and the first failure wins: one alert, focus on that field,
            // and the click is dropped.
            latest.nameOnCard.isNullOrBlank() -> {
              showAlert(getString(Strings.name_on_card_required))
              binding!!.nameOnCardLayout.requestFocus()
              return@filter false
            }
            latest.cardNumber.isNullOrBlank() -> {
              showAlert(getString(Strings.cc_is_required))
              binding!!.cardNumberLayout.requestFocus()
              return@filter false
            }
            // Reached only when the number is not blank, so the validator always gets a non-blank
            // string.
            !CardNumberValidator.isValid(latest.cardNumber) -> {
              showAlert(getString(Strings.cc_not_valid))
              binding!!.cardNumberLayout.requestFocus()
              return@filter false
            }
            // The invalid flag is checked before the blank month and year check, so an impossible
            // date reports as invalid rather than missing.
            latest.invalidExpirationDate -> {
              showAlert(getString(Strings.exp_date_invalid))
              binding!!.expirationDate.requestFocus()
              return@filter false
            }
            // Month and year are separate state fields filled from the single expiration text.
            latest.expMonth.isNullOrBlank() || latest.expYear.isNullOrBlank() -> {
              showAlert(getString(Strings.exp_date_required))
              binding!!.expirationDate.requestFocus()
              return@filter false
            }
            // && binds tighter than ||, so this fails on a null CVV or a length other than 3 or 4:
            // "12" and "12345" fail, "123" and "1234" pass.
            latest.cvv == null || latest.cvv.length != 3 && latest.cvv.length != 4 -> {
              showAlert(getString(Strings.cvv_not_valid))
              binding!!.cvvLayout.requestFocus()
              return@filter false
            }
            // Billing fields are checked only when the box is unchecked; a false box with all
            // billing fields filled falls through to true.
            latest.billingSameAsShipping == false -> {
              when {
                latest.billingLastName.isNullOrBlank() -> {
                  showAlert(getString(Strings.last_name_required))
                  binding!!.createAddressView.lastNameInputLayout.requestFocus()
                  return@filter false
                }
                latest.billingStreet.isNullOrBlank() -> {
                  showAlert(getString(Strings.street_address_required))
                  binding!!.createAddressView.shippingStreetLayout.requestFocus()
                  return@filter false
                }
                latest.billingCity.isNullOrBlank() -> {
                  showAlert(getString(Strings.city_required))
                  binding!!.createAddressView.cityLayout.requestFocus()
                  return@filter false
                }
                // Unlike the other billing checks this one moves no focus, because the state is
                // chosen in the sheet and not typed.
                latest.billingState.isNullOrBlank() -> {
                  showAlert(getString(Strings.state_required))
                  return@filter false
                }
                latest.billingPostalCode.isNullOrBlank() -> {
                  showAlert(getString(Strings.postal_code_required))
                  binding!!.createAddressView.zipCodeLayout.requestFocus()
                  return@filter false
                }
                latest.billingPhoneNumber.isNullOrBlank() -> {
                  showAlert(getString(Strings.phone_number_required))
                  binding!!.createAddressView.phoneNumberLayout.requestFocus()
                  return@filter false
                }
              }
            }
          }

          // A click that passes every check becomes NoDataEvent through BlankEventMapper, not the
          // state itself.
          true
        }
        .map(BlankEventMapper),

    // NameOnCard
    binding!!.inputNameOnCard.textChanges()
        .map(NameOnCardMapper),

    // CardNumber
    binding!!.inputCardNumber.textChanges()
        .map(CardNumberMapper),

    // ExpirationDate
    binding!!.inputExpirationDate.textChanges()
        .map(ExpirationDateMapper),

    // CVV
    binding!!.inputCvv.textChanges()
        .map(CvvMapper),

    // BillingSameAsShipping
    binding!!.billingSameAsShipping.checkedChanges()
        .skipInitialValue()
        .map(BillingSameAsShippingMapper),

    // BillingFirstName
    binding!!.createAddressView.firstNameInput.textChanges()
        .map(FirstNameMapper),

    // BillingLastName
    binding!!.createAddressView.lastNameInput.textChanges()
        .map(LastNameMapper),

    // BillingPhoneNumber
    binding!!.createAddressView.phoneNumberInput.textChanges()
        .map(PhoneNumberMapper),

    // BillingCompany
    binding!!.createAddressView.companyInput.textChanges()
        .map(CompanyNameMapper),

    // BillingStreet
    binding!!.createAddressView.shippingStreetInput.textChanges()
        .map(ShippingStreetMapper),

    // BillingApartment
    binding!!.createAddressView.shippingApartmentInput.textChanges()
        .map(ShippingApartmentMapper),

    // BillingCity
    binding!!.createAddressView.cityInput.textChanges()
        .map(CityMapper),

    // BillingState
    binding!!.createAddressView.shippingStateInput.textChanges()
        .map(ShippingStateMapper),

    // BillingPostalCode
    binding!!.createAddressView.shippingZipCode.textChanges()
        .map(ZipCodeMapper),
  )

  /**
   * Mappings from view to intent
   */
  object NameOnCardMapper : Function<CharSequence, PaymentFormEvent> {
    // Each text mapper calls toString, so the event holds a fixed String rather than the live
    // editable text.
    override fun apply(name: CharSequence): PaymentFormEvent = PaymentFormEvent.NamedCardChangedEvent(name.toString())
  }

  object CardNumberMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(number: CharSequence): PaymentFormEvent = PaymentFormEvent.CardNumberChangedEvent(number.toString())
  }

  object ExpirationDateMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(expiration: CharSequence): PaymentFormEvent = PaymentFormEvent.ExpirationDateChangedEvent(expiration.toString())
  }

  object CvvMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(cvv: CharSequence): PaymentFormEvent = PaymentFormEvent.CvvChangedEvent(cvv.toString())
  }

  // Gets only user toggles, since the checkbox stream skips the value it emits on subscribe.
  object BillingSameAsShippingMapper : Function<Boolean, PaymentFormEvent> {
    override fun apply(isSame: Boolean): PaymentFormEvent = PaymentFormEvent.BillingSameAsShippingChangedEvent(isSame)
  }

  object FirstNameMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(name: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingFirstNameChangedEvent(name.toString())
  }

  object LastNameMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(name: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingLastNameChangedEvent(name.toString())
  }

  object PhoneNumberMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(number: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingPhoneNumberChangedEvent(number.toString())
  }

  object CompanyNameMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(name: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingCompanyChangedEvent(name.toString())
  }

  object ShippingStreetMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(street: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingStreetChangedEvent(street.toString())
  }

  object ShippingApartmentMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(apartment: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingApartmentChangedEvent(apartment.toString())
  }

  object CityMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(city: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingCityChangedEvent(city.toString())
  }

  object ShippingStateMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(state: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingStateChangedEvent(state.toString())
  }

  object ZipCodeMapper : Function<CharSequence, PaymentFormEvent> {
    override fun apply(code: CharSequence): PaymentFormEvent = PaymentFormEvent.BillingPostalCodeChangedEvent(code.toString())
  }

  // Drops the state it is given and always returns NoDataEvent.
  object BlankEventMapper : Function<TakePaymentState, PaymentFormEvent> {
    override fun apply(t: TakePaymentState): PaymentFormEvent = PaymentFormEvent.NoDataEvent
  }

  // Used as the distinct key for the PIE stream, so the script runs again only when this CardData
  // differs from the previous one, not on every state that passes PaymentRequestPredicate.
  object PaymentRequestMapper : Function<TakePaymentState, CardData> {
    override fun apply(state: TakePaymentState): CardData =
      CardData(state.pieString, state.cardNumber, state.expYear, state.expMonth, state.cvv)
  }

  /**
   * Mappings from state to view
   */
  object LoadingFlagMapper : Function<TakePaymentState, Boolean> {
    /**
     * Used to decide when the loading block runs at all.
     */
    override fun apply(state: TakePaymentState): Boolean = state.getKeyInProgress
  }

  // Reads the same flag as LoadingFlagMapper; its value is the one the loading block receives.
  object ProcessingFlagMapper : Function<TakePaymentState, Boolean> {
    override fun apply(state: TakePaymentState): Boolean = state.getKeyInProgress
  }

  // True only when the date is flagged invalid and is seven characters long, the length of
  // MM/YYYY; "13/2024" flagged invalid gives true, while "13/20" gives false.
  object ExpirationCompleteMapper : Function<TakePaymentState, Boolean> {
    override fun apply(state: TakePaymentState): Boolean {
      val exp = state.expirationDate

      return state.invalidExpirationDate && exp != null && exp.length == 7
    }
  }

  // Reads the plain flag, which also chooses the branch in PaymentFormValidMapper.
  object BillingSameAsShippingSelector : Function<TakePaymentState, Boolean> {
    override fun apply(state: TakePaymentState): Boolean = state.billingSameAsShipping
  }

  // Enables the save button only; the click filter in observeState still runs its own checks on
  // save.
  object PaymentFormValidMapper : Function<TakePaymentState, Boolean> {
    override fun apply(state: TakePaymentState): Boolean =
      if (state.billingSameAsShipping) {
        // Here a CVV of three or more characters passes, so "12345" enables the button, but the
        // save check then rejects it.
        !state.nameOnCard.isNullOrBlank() &&
          !state.cardNumber.isNullOrBlank() &&
          !state.expMonth.isNullOrBlank() &&
          !state.expYear.isNullOrBlank() &&
          !state.cvv.isNullOrBlank() && state.cvv.length >= 3 &&
          !state.invalidExpirationDate
      } else {
        // The same card checks, plus every billing field except company and apartment.
        !state.nameOnCard.isNullOrBlank() &&
          !state.cardNumber.isNullOrBlank() &&
          !state.expMonth.isNullOrBlank() &&
          !state.expYear.isNullOrBlank() &&
          !state.cvv.isNullOrBlank() && state.cvv.length >= 3 &&
          !state.invalidExpirationDate &&
          !state.billingFirstName.isNullOrBlank() &&
          !state.billingLastName.isNullOrBlank() &&
          !state.billingPhoneNumber.isNullOrBlank() &&
          !state.billingStreet.isNullOrBlank() &&
          !state.billingCity.isNullOrBlank() &&
          !state.billingState.isNullOrBlank() &&
          !state.billingPostalCode.isNullOrBlank()
      }
  }

  // Lets a state through only when payment methods, the PIE script and all four card values are
  // non-null; empty strings still pass, since only null is checked.
  object PaymentRequestPredicate : Predicate<TakePaymentState> {
    override fun test(state: TakePaymentState): Boolean =
      state.paymentMethods != null &&
        state.pieString != null &&

        state.cardNumber != null && state.expYear != null &&
        state.expMonth != null && state.cvv != null
  }

  // Passes states with submitting set, which trigger openPage and navigation to the order summary
  // in onResume.
  object SubmittingFlagPredicate : Predicate<TakePaymentState> {
    override fun test(state: TakePaymentState): Boolean = state.submitting
  }

  companion object {
    const val ZERO_VALUE = 0
  }
}

/*
 * Runs the reset-password screen reached from a deep link: two password fields and a submit
 * button, whose text and clicks become events for a presenter, while the presenter's state stream
 * drives the button, the fields, error display and a success snackbar. onCreateView looks up every
 * view and builds the binding. onViewCreated reads the token and the link's host and obtains the
 * presenter from the main activity. onResume attaches the presenter and subscribes to its state,
 * and onPause detaches it. The nested objects are the mapping and filter functions those streams
 * use.
 */
package com.priberix.chewyforvets.ui.resetpassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding4.view.clicks
import androidx.appcompat.widget.p0_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.priberix.chewyforvets.R
import app.base.BaseFragment
import di.activityComponent
import presenter.PresenterView
import presenter.UiEvent
import resetpassword.LoginClickListener
import resetpassword.NavigateToLoginSnackbarCallback
import resetpassword.PasswordEvent
import resetpassword.ResetPasswordParams
import resetpassword.ResetPasswordFragmentViewModel as ResetPasswordState
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ResetPasswordBinding
import extensions.setupToolbar as set
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.core.BackpressureStrategy
import views.ViewFinder
import java.util.Objects
import extensions.setInProgress
import app.di3.AppComponent
import com.priberix.chewyforvets.ui.main.MainActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ei.*

/** The component's screens and managers, read as properties. */
private val AppComponent.mainActivity: MainActivity get() = getMainActivity()
private val AppComponent.appointmentRepository get() = getAppointmentRepository()

/**
 * Both a fragment and the view side of a presenter, so the presenter reads user events from
 * observeState and the fragment renders the presenter's state.
 */
class ResetPasswordFragment : BaseFragment(), PresenterView<ResetPasswordState> {

  // Holds the views only between onCreateView and onDestroyView, so every binding!! in this class
  // assumes the view currently exists.
  var binding: ResetPasswordBinding? = null
  // Assigned in onViewCreated; onResume and onPause use it afterwards.
  lateinit var presenter: ResetPasswordViewModel

  // Carries submit requests made from the keyboard and is merged with the button clicks in
  // observeState, so both paths send the same InitEvent.
  val actionSubject: PublishProcessor<PasswordEvent.InitEvent> = PublishProcessor.create()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.reset_password_fragment, container, false)

    // Every view is required; the first one that is missing is reported by its resource name.
    var missingId = R.id.button
    // missingId is moved forward before each lookup, so if a lookup fails it still names that
    // view; for example, a missing header leaves it at R.id.header.
    val button = ViewFinder.findChildView(view, R.id.button) as MaterialButton?
    if (button != null) {
      missingId = R.id.confirm_password
      val confirmPassword = ViewFinder.findChildView(view, R.id.confirm_password) as TextInputEditText?
      if (confirmPassword != null) {
        missingId = R.id.confirm_password_container
        // The containers, header and scroll view are only checked for presence; just the button,
        // the two fields, the toolbar and the root go into the binding.
        if ((ViewFinder.findChildView(view, R.id.confirm_password_container) as TextInputLayout?) != null) {
          missingId = R.id.header
          if ((ViewFinder.findChildView(view, R.id.header) as TextView?) != null) {
            missingId = R.id.password
            val password = ViewFinder.findChildView(view, R.id.password) as TextInputEditText?
            if (password != null) {
              missingId = R.id.password_container
              if ((ViewFinder.findChildView(view, R.id.password_container) as TextInputLayout?) != null) {
                missingId = R.id.scroll_view
                if ((ViewFinder.findChildView(view, R.id.scroll_view) as ScrollView?) != null) {
                  missingId = R.id.toolbar
                  val toolbar = ViewFinder.findChildView(view, R.id.toolbar) as Toolbar?
                  if (toolbar != null) {
                    binding = ResetPasswordBinding(
                        view as ConstraintLayout,
                        button,
                        confirmPassword,
                        password,
                        toolbar)

                    // Pressing Done on the confirm field submits, like a button click; returning
                    // true consumes the action, and false leaves any other action to default
                    // handling.
                    confirmPassword.setOnEditorActionListener { _, actionId, _ ->
                      when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                          actionSubject.onNext(PasswordEvent.InitEvent)
                          true
                        }
                        else -> {
                          false
                        }
                      }
                    }
                    // The toolbar's navigation click leads back.
                    binding!!.toolbar.set(1, onNavigationClick = {
                      navigateBack()
                    })
                    return binding!!.root
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and the resource name makes the failing view
    // identifiable in the exception.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so they are not kept after the view is gone.
    this.binding = null
  }

  override fun onResume() {
    super.onResume()
    presenter.attach(this)
    // distinctUntilChanged passes only changes in validity. With "xyz" in the confirm field,
    // typing "abc" and then "abcd" keeps the value false, so the button is updated only once.
    viewDisposables.add(
        presenter
            .stateSubject
            .map(PasswordFormValidityMapper)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                p0_2.j(it, "it", binding!!.button)
            })

    viewDisposables.add(
        presenter.stateSubject
            .map(ToLoadingPairMapper)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // While a request runs, back is turned off. Both fields stay disabled during the
                // request and after success, so the password cannot be edited once it has been
                // reset.
                val inProgress = it.first
                // Example: inProgress true with success false disables back and both fields.
                // inProgress false with success true enables back but keeps both fields disabled.
                val isSuccess = it.second
                setBackEnabled(!inProgress)
                binding!!.password.isEnabled = !inProgress && !isSuccess
                binding!!.confirmPassword.isEnabled = !inProgress && !isSuccess
                binding!!.button.setInProgress(inProgress)
            })

    // Errors are compared by the error value alone, so a repeat of the same error is not shown
    // twice in a row. For errors null, E, E, null, E, E is shown on the second state, the null is
    // filtered out, and the last E differs from the null before it, so it is shown again.
    viewDisposables.add(
        presenter.stateSubject
            .distinctUntilChanged(GetErrorMapper)
            .filter(HasErrorFilter)
            .map(RequireErrorMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showError(it)
            })

    // take(1) shows the snackbar at most once per subscription, on the first state whose success
    // flag is set.
    viewDisposables.add(
        presenter.stateSubject
            .filter(IsInProgressFilter).take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val snackbar = Snackbar.make(
                    binding!!.root,
                    getString(R.string.password_reset_success_message),
                    Snackbar.LENGTH_SHORT
                )
                // The callback and the action both receive this fragment and drive the move to
                // login.
                snackbar.addCallback(NavigateToLoginSnackbarCallback(this))
                snackbar.setAction(R.string.dismiss, LoginClickListener(this))
                snackbar.show()
            })
  }

  override fun onPause() {
    super.onPause()
    presenter.detach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The argument key is itself a string resource, and a missing token throws right away.
    val token = requireArguments().getString(getString(R.string.token))!!
    // Reads the deep-link intent that the navigation component stores in the arguments; the link's
    // host becomes the domain.
    val intent: Intent? = requireArguments().getParcelable("android-support-nav:controller:deepLinkIntent")
    intent.also {
      if (it == null) {
        // A missing intent and a missing host both throw the same message, so the screen cannot
        // start without a host.
        throw Exception("Domain Cannot be null")
      }
      val domain = it.data?.host
      if (domain == null) {
        throw Exception("Domain Cannot be null")
      }
      val component = activityComponent(requireContext())
      val params = ResetPasswordParams(token, domain)
      val nullMessage = "Cannot return null from a non-@Nullable component method"
      // Dependencies of the base fragment come from the activity component.
      orderManager = Objects.requireNonNull(component.getNotificationManager(), nullMessage)
      preferencesManager = Objects.requireNonNull(component.getAnalytics(), nullMessage)
      sessionManager = Objects.requireNonNull(component.getAppointmentRepository(), nullMessage)
      userManager = Objects.requireNonNull(component.getOrderRepository(), nullMessage)
      practiceManager = Objects.requireNonNull(component.getCartRepository(), nullMessage)
      analyticsManager = Objects.requireNonNull(component.getPreferences(), nullMessage)
      val mainActivity = Objects.requireNonNull(component.mainActivity, nullMessage)
      val repository = Objects.requireNonNull(component.appointmentRepository, nullMessage)
      // The presenter is requested under a key that joins the token and domain, so a different
      // link gives a different key.
      presenter = mainActivity
          .getOrCreatePresenter(
              "ResetPasswordFragmentPresenter$token$domain",
              ResetPasswordViewModelFactory(params, repository)
          ) as ResetPasswordViewModel
    }
  }

  override fun isCheckEnabled(): Boolean {
    return false
  }

  override fun observeState(): Flowable<UiEvent> {
    // textChanges also emits the field's current text on subscribe. LATEST keeps only the newest
    // text when the consumer falls behind.
    val passwordEvent = binding!!.password
        .let { field ->
          field.textChanges().toFlowable(BackpressureStrategy.LATEST)
              .map(ToPasswordInputMapper)
        }

    val passwordConfirmEvent = binding!!.confirmPassword
        .let { field ->
          field.textChanges().toFlowable(BackpressureStrategy.LATEST)
              .map(ToConfirmPasswordInputMapper)
        }

    val actionEvent =
        binding!!.button
            .let { button ->
              p0_2.c(button, "binding.button", button)
                  .map(ToSubmitActionMapper)
            }
    // Password edits, confirm edits, button clicks, keyboard submits and dismissEvents are
    // interleaved into one stream in arrival order.
    return Flowable.mergeArray(
        passwordEvent,
        passwordConfirmEvent,
        actionEvent,
        actionSubject,
        dismissEvents)
  }

  // Example: "abc" and "abc" with success false gives true; "abc" and "abd" gives false; two empty
  // fields give false.
  object PasswordFormValidityMapper : Function<ResetPasswordState, Boolean> {
    override fun apply(it: ResetPasswordState): Boolean {
        return with(it) {
            passwordText.isNotEmpty() &&
                confirmPasswordText.isNotEmpty() &&
                (passwordText == confirmPasswordText) &&
                !success  // not clickable at success state
        }
    }
  }

  // Pairs the two flags so a single subscriber can decide both the back navigation and whether the
  // fields are enabled.
  object ToLoadingPairMapper : Function<ResetPasswordState, Pair<Boolean, Boolean>> {
    override fun apply(it: ResetPasswordState): Pair<Boolean, Boolean> {
        return with(it) {
            Pair(inProgress, success)
        }
    }
  }

  // Serves as the comparison key for distinctUntilChanged, so states that differ only in other
  // fields do not repeat an error.
  object GetErrorMapper : Function<ResetPasswordState, Throwable?> {
    override fun apply(it: ResetPasswordState): Throwable? {
        return it.error
    }
  }

  object HasErrorFilter : Predicate<ResetPasswordState> {
    override fun test(it: ResetPasswordState): Boolean {
        return it.error != null
    }
  }

  // The !! cannot fail here, because HasErrorFilter runs first and passes only states that have an
  // error.
  object RequireErrorMapper : Function<ResetPasswordState, Throwable> {
    override fun apply(it: ResetPasswordState): Throwable {
        return it.error!!
    }
  }

  // Passes only states whose success flag is set.
  object IsInProgressFilter : Predicate<ResetPasswordState> {
    override fun test(it: ResetPasswordState): Boolean {
        return it.success
    }
  }

  // Every click becomes the same InitEvent, matching the keyboard's Done path.
  object ToSubmitActionMapper : Function<Unit, PasswordEvent> {
    override fun apply(it: Unit): PasswordEvent {
        return PasswordEvent.InitEvent
    }
  }

  // Copies the CharSequence to a String, so the event holds the text as it was when the event was
  // built.
  object ToConfirmPasswordInputMapper : Function<CharSequence, PasswordEvent> {
    override fun apply(it: CharSequence): PasswordEvent {
        return PasswordEvent.ConfirmPasswordTextChangedEvent(it.toString())
    }
  }

  /**
   * What the snackbar's callbacks reach: the fragment whose navigation they drive.
   */
  class Handlers(val fragment: ResetPasswordFragment)

  // Same conversion as the confirm field, but it produces the password-changed event.
  object ToPasswordInputMapper : Function<CharSequence, PasswordEvent> {
    override fun apply(it: CharSequence): PasswordEvent {
        return PasswordEvent.PasswordTextChangedEvent(it.toString())
    }
  }
}

/*
 * Runs a form where the user enters a password and a PIN twice, sends the entries to a
 * SetPinFragmentPresenter as UserSettingsEvent values, and redraws itself from the presenter's
 * SetPinState stream. The order of calls matters. onCreateView builds the binding, and
 * onViewCreated reads the update flag from the arguments before it builds the presenter. onStart
 * attaches the presenter and subscribes the observers that enable the submit button, switch to
 * update mode, reveal the form, lock inputs, show alerts and navigate away. onStop detaches the
 * presenter. The binding is shared by all of these and is non-null only from onCreateView until
 * onDestroyView.
 */
package com.priberix.chewyforvets.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.p0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import databinding.SetPinBinding
import extensions.setVisible
import extensions.setupToolbar
import extensions.showKeyboard
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import extensions.lambdaSubscriber
import hi.f_2
import hi.g_2
import app.mapper3.r_2
import presenter.PresenterView
import presenter.UiEvent
import app.base.gesturesEnabled
import app.di3.analytics
import app.di3.cartRepository
import app.di3.mainActivity
import app.di3.notificationManager
import app.di3.orderRepository
import app.di3.preferences
import app.di3.sessionManager
import app.usersecurity.SecurityInitParams
import app.usersecurity.SetPinFragmentPresenter
import app.usersecurity.SetPinState
import app.usersecurity.UserSettingsEvent
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import extensions.setInProgress
import ei.*

class SetPinFragment : BaseFragment(), PresenterView<SetPinState> {

    // Takes the ConfirmationChangedEvent sent when the keyboard's Done action fires on the second
    // PIN field, and feeds it into the stream from observeState. A Done press therefore reaches
    // the presenter as the same event as a submit click.
    val actionSubject = bi.b_2<UserSettingsEvent.ConfirmationChangedEvent>()

    // Every binding!! below assumes the view currently exists, so the code that uses it must run
    // between onCreateView and onDestroyView.
    var binding: SetPinBinding? = null

    lateinit var presenter: SetPinFragmentPresenter

    // Must be read in onViewCreated before initViewModel, because it goes into SecurityInitParams
    // when the presenter is built.
    var isUpdate = false

    // Ignores its Unit input, so each click becomes a ConfirmationChangedEvent.
    private object SubmitEventMapper : f_2<Unit, UserSettingsEvent> {
        override fun c(i: Unit): UserSettingsEvent = UserSettingsEvent.ConfirmationChangedEvent
    }

    // Copies the current field text into a String, so the event does not keep the field's live
    // text object.
    private object PasswordInputMapper : f_2<CharSequence, UserSettingsEvent> {
        override fun c(t: CharSequence): UserSettingsEvent = UserSettingsEvent.PasswordChangedEvent(t.toString())
    }

    private object Pin1InputMapper : f_2<CharSequence, UserSettingsEvent> {
        override fun c(t: CharSequence): UserSettingsEvent = UserSettingsEvent.Pin1ChangedEvent(t.toString())
    }

    private object Pin2InputMapper : f_2<CharSequence, UserSettingsEvent> {
        override fun c(t: CharSequence): UserSettingsEvent = UserSettingsEvent.Pin2ChangedEvent(t.toString())
    }

    // Passes only when the user is known, the password has a character other than whitespace, and
    // both PINs are exactly four characters. For example, user set, password "a", pin1 "1234",
    // pin2 "9999" gives true. Whether the two PINs match is not checked here; that is reported
    // through showPinMatchingError.
    private object PinValidityMapper : Function<SetPinState, Boolean> {
        override fun apply(state: SetPinState): Boolean =
                null != state.user && !state.password.isBlank() && (state.pin1.length == 4) &&  (state.pin2.length == 4)
    }

    // Returns the inProgress flag, which drives the input-locking observer in onStart.
    private object MessageSelector : Function<SetPinState, Boolean> {
        override fun apply(state: SetPinState): Boolean = state.inProgress
    }

    // Keeps only states that carry an error. ErrorSelector's !! relies on being used after this
    // test, as it is in onStart.
    private object ErrorPresentFilter : g_2<SetPinState> {
        override fun b(state: SetPinState): Boolean = state.error != null
    }

    private object ErrorSelector : Function<SetPinState, Throwable> {
        override fun apply(state: SetPinState): Throwable = state.error!!
    }

    // Returns showPinMatchingError. In onStart, TrueFilter then lets through only true values, so
    // the mismatch alert appears only when the flag is set.
    private object ResultSelector : f_2<SetPinState, Boolean> {
        override fun c(state: SetPinState): Boolean = state.showPinMatchingError
    }

    private object TrueFilter : g_2<Boolean> {
        override fun b(passed: Boolean): Boolean = passed
    }

    // Tests state.success, not progress. It selects the states that lead to navigation away from
    // the screen.
    private object InProgressFilter : Predicate<SetPinState> {
        override fun test(state: SetPinState): Boolean = state.success
    }

    // Tests state.isUpdating. It selects the states that switch the screen into change-PIN
    // wording.
    private object FinishedFilter : Predicate<SetPinState> {
        override fun test(state: SetPinState): Boolean = state.isUpdating
    }

    private object PasswordSetFilter : Predicate<SetPinState> {
        override fun test(state: SetPinState): Boolean = (null != state.user)
    }

    // Looks up the nine required views one by one. It stores each id in id before the lookup, so
    // when a lookup returns null, id still holds that view's id. For example, a layout without
    // pin1 leaves id at R.id.pin1, and the exception names that resource.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.set_pin_fragment, container, false)
        var id = R.id.password
        val password = r_2.m(view, id) as EditText?

        if (password != null) {
            id = R.id.password_container
            val passwordContainer = r_2.m(view, id) as MaterialCardView?

            if (passwordContainer != null) {
                id = R.id.pin1
                val pin1 = r_2.m(view, id) as EditText?

                if (pin1 != null) {
                    id = R.id.pin1_container
                    val pin1Container = r_2.m(view, id) as MaterialCardView?

                    if (pin1Container != null) {
                        id = R.id.pin2
                        val pin2 = r_2.m(view, id) as EditText?

                        if (pin2 != null) {
                            id = R.id.pin2_container
                            val pin2Container = r_2.m(view, id) as MaterialCardView?

                            if (pin2Container != null) {
                                id = R.id.progress_bar
                                val progressBar = r_2.m(view, id) as ProgressBar?

                                if (progressBar != null) {
                                    id = R.id.scroll_view
                                    val scrollView = r_2.m(view, id) as ScrollView?

                                    if (scrollView != null) {
                                        id = R.id.submit_button
                                        val submitButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?

                                        if (submitButton != null) {
                                            id = R.id.title
                                            val title = r_2.m(view, id) as TextView?

                                            if (title != null) {
                                                id = R.id.toolbar
                                                val toolbar = r_2.m(view, id) as Toolbar?

                                                if (toolbar != null) {
                                                    // Reached only when all nine lookups succeed. The
                                                    // root view must be a ConstraintLayout or this cast
                                                    // throws.
                                                    binding = SetPinBinding(view as ConstraintLayout, password, pin1, pin2, progressBar, scrollView, submitButton, title, toolbar)
                                                    toolbar.setupToolbar(2, setClickListener = { navigateBack() })

                                                    // Returning true for Done marks the action as
                                                    // handled. Every other action returns false, so the
                                                    // system's default handling still runs.
                                                    binding!!.pin2.setOnEditorActionListener { _, actionId, _ ->
                                                        when (actionId) {
                                                            EditorInfo.IME_ACTION_DONE -> {
                                                                actionSubject.c(UserSettingsEvent.ConfirmationChangedEvent)
                                                                return@setOnEditorActionListener true
                                                            }
                                                            else -> return@setOnEditorActionListener false
                                                        }
                                                    }

                                                    return binding!!.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup has returned null.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views. Any later
        // binding!! throws.
        binding = null
    }

    // Builds the returned UiEvent stream from six sources: submit clicks, the password and both
    // PIN fields, actionSubject and dismissEvents. It reads the binding, so it must only run while
    // the view exists.
    override fun observeState(): ei.e<UiEvent> {
        val submitButton = binding!!.submitButton
        val submitClickObservable = ni.y_2(p0_2.c(submitButton, "binding.submitButton", submitButton), SubmitEventMapper)
        val passwordTextObservable = ni.y_2(gh.e(binding!!.password).c(), PasswordInputMapper)
        val Pin1TextObservable = ni.y_2(gh.e(binding!!.pin1).c(), Pin1InputMapper)
        val Pin2TextObservable = ni.y_2(gh.e(binding!!.pin2).c(), Pin2InputMapper)

        val value = actionSubject
        return ei.e.B(submitClickObservable, passwordTextObservable, Pin1TextObservable, Pin2TextObservable, value, dismissEvents)
    }

    override fun onStart() {
        super.onStart()

        // Attached before the observers below subscribe to presenter.stateSubject.
        presenter.attach(this)

        // PIN validity
        val validityObserver = ti.c_2(hi.e<Boolean> {
            // The validity result for the current state is passed along with the submit button.
            p0_2.j(it, "it", binding!!.submitButton)
        })
        ni.y_2(presenter.stateSubject, PinValidityMapper).n()
                .C(di.b_2.a())
                .H(validityObserver)
        viewDisposables.c(validityObserver)

        // Changing an existing PIN
        val updateObserver = ti.c_2(hi.e<SetPinState> {
            // Update mode: the toolbar gets the change-PIN title, the title view is hidden, and
            // pin1 gets the four-digit hint.
            with (binding!!) {
                toolbar.title = getString(R.string.change_pin_toolbar_title)
                title.setVisible(false)
                pin1.hint = getString(R.string.four_digit_pin)
            }
        })
        ni.m0_2(ni.n(presenter.stateSubject, FinishedFilter))
                .C(di.b_2.a())
                .H(updateObserver)
        viewDisposables.c(updateObserver)

        // Shows the form once the user is known
        val userObserver = ti.c_2(hi.e<SetPinState> {
            // The progress bar gives way to the form once a state arrives with a non-null user.
            binding!!.progressBar.setVisible(false)
            binding!!.scrollView.setVisible(true)
        })
        ni.m0_2(ni.n(presenter.stateSubject, PasswordSetFilter))
                .C(di.b_2.a())
                .H(userObserver)
        viewDisposables.c(userObserver)

        // Locks the inputs while a request is in progress
        val progressObserver = ti.c_2(hi.e<Boolean> {
            // The keyboard is hidden only when a request starts. All three fields, gestures and
            // the submit button follow the flag, so a false value re-enables everything.
            it.takeIf { inProgress -> inProgress }?.apply {
                hideKeyboard()
            }
            binding!!.password.isEnabled = !it
            binding!!.pin1.isEnabled = !it
            binding!!.pin2.isEnabled = !it
            gesturesEnabled = !it
            binding!!.submitButton.setInProgress(it)
        })
        ni.y_2(presenter.stateSubject, MessageSelector).n()
                .C(di.b_2.a())
                .H(progressObserver)
        viewDisposables.c(progressObserver)

        // errors
        val errorObserver = ti.c_2(hi.e<Throwable> {
            // The alert shows the Throwable's message, which may be null.
            this@SetPinFragment.showAlert(it.message)
        })
        ni.y_2(ni.n(presenter.stateSubject, ErrorPresentFilter), ErrorSelector).n()
                .C(di.b_2.a())
                .H(errorObserver)
        viewDisposables.c(errorObserver)

        // no matching pins
        val mismatchObserver = ti.c_2(hi.e<Boolean> {
            // The alert text is fixed, and the Boolean value received is not used.
            this@SetPinFragment.showAlert(getString(R.string.pins_not_matching_error_message))
        })
        ni.n(ni.y_2(presenter.stateSubject, ResultSelector).n(), TrueFilter)
                .C(di.b_2.a())
                .H(mismatchObserver)
        viewDisposables.c(mismatchObserver)

        // Leaves the screen once the PIN is set
        val successObserver = ti.c_2(hi.e<SetPinState> {
            // After success, update mode opens a page with the presenter's key and pops back.
            // Otherwise the app navigates to mainFragment.
            if (it.isUpdating) {
                openPage("SetPinFragmentPresenter")
                navController.popBackStack()
            }
            else navController.navigate(R.id.mainFragment, null, null)
        })
        ni.m0_2(ni.n(presenter.stateSubject, InProgressFilter))
                .C(di.b_2.a())
                .H(successObserver)
        viewDisposables.c(successObserver)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the attach in onStart, so the presenter is attached only while the fragment
        // is started.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the flag stored under the R.string.update key and defaults to false.
        // requireArguments throws when the fragment has no arguments bundle.
        isUpdate = requireArguments().getBoolean(getString(R.string.update), false)

        initViewModel()

        // Focus starts on the password field.
        binding!!.password.showKeyboard()
    }

    private fun initViewModel() {
        // Assigns the base fragment's manager fields from the activity component, exactly as
        // written.
        val activityComponent = getActivityComponent(requireContext())
        val args = SecurityInitParams(isUpdate)
        val ke = args

        orderManager = activityComponent.notificationManager
        preferencesManager = activityComponent.analytics
        sessionManager = activityComponent.sessionManager
        userManager = activityComponent.orderRepository
        practiceManager = activityComponent.cartRepository
        analyticsManager = activityComponent.preferences

        val mainActivity = activityComponent.mainActivity
        val orderRepository = activityComponent.orderRepository
        // Looks up the presenter under the key "SetPinFragmentPresenter", the same key onStart
        // passes to openPage. The lambda supplies a presenter built from the update flag and the
        // order repository.
        presenter = mainActivity.getOrCreatePresenter("SetPinFragmentPresenter") {
            SetPinFragmentPresenter(ke, orderRepository)
        } as SetPinFragmentPresenter
    }

    companion object {
        const val defaultCode = 0
    }
}

/*
 * Shows a form for an e-mail address and a domain, turns its button, keyboard and text edits into
 * UiEvent values through observeState, and reacts to the states the presenter publishes. The
 * presenter is fetched from the main activity under PRESENTER_KEY in onViewCreated. It is attached
 * in onResume and detached in onPause. Each subscription made in onResume is added to
 * viewDisposables. The state's email, domain, inProgress, success and error fields drive, in turn,
 * the button's enabled state, locking of the inputs, leaving the screen and showing an error.
 */
package com.priberix.chewyforvets.ui.forgotpassword

import a.a_2
import a.b_2
import a.c_2
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.p0_2
import app.base.BaseFragment
import base.getActivityComponent
import com.priberix.chewyforvets.databinding.ForgotPasswordFragmentBinding
import presenter.PresenterView
import presenter.UiEvent
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.lambdaSubscriber
import extensions.setInProgress
import extensions.setupToolbar
import forgotpassword.ForgotPasswordViewModelFactory
import forgotpassword.ForgotPasswordViewModel as ForgotPasswordFragmentPresenter
import forgotpassword.ForgotPasswordFragmentViewModel as ForgotPasswordState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

/**
 * Lets the user request a password reset for an e-mail address and domain.
 */
class ForgotPasswordFragment:
        BaseFragment(),
        PresenterView<ForgotPasswordState> {

    // Assigned in onCreateView and set to null in onDestroyView; every binding!! below assumes it
    // runs between those two calls.
    private var binding: ForgotPasswordFragmentBinding? = null

    override fun isCheckEnabled() = false

    // Assigned in onViewCreated, so onResume and onPause must run after it.
    lateinit private var presenter: ForgotPasswordFragmentPresenter
    // Receives Unit from the keyboard Done action and is passed with the button into
    // observeState's click stream, so both produce ResetEvent.
    private val submitSubject = xi.c_2<Unit>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding =  ForgotPasswordFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.email.setOnEditorActionListener { _, actionId, _ ->
                when (actionId){
                    // Returning true marks Done as handled; any other action returns false and
                    // keeps its default handling.
                    EditorInfo.IME_ACTION_DONE ->{
                        submitSubject.c(Unit)
                        true
                    }
                    else ->  false
                }
            }
            binding.toolbar.setupToolbar(1, onNavigationClick = { navigateBack() })
        }
        // Cannot be null here, because binding was assigned just above.
        return binding?.root!!

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is built from getAppointmentRepository, and the result is cast to
        // ForgotPasswordFragmentPresenter.
        val appComponent = requireContext().getActivityComponent()
        orderManager = appComponent.getNotificationManager()
        preferencesManager = appComponent.getAnalytics()
        sessionManager = appComponent.getAppointmentRepository()
        userManager = appComponent.getOrderRepository()
        practiceManager = appComponent.getCartRepository()
        analyticsManager = appComponent.getPreferences()

        presenter = appComponent.getMainActivity().getOrCreatePresenter(
                PRESENTER_KEY,
                ForgotPasswordViewModelFactory(appComponent.getAppointmentRepository())
        ) as ForgotPasswordFragmentPresenter
    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause.
        presenter.attach(this)

        val scrollView = binding!!.scrollView
        // The toolbar's selected flag follows observeScrollTop, observed on the main thread
        // because it changes a view.
        val toolbarObserver = lambdaSubscriber(Consumer<Boolean> {
            binding!!.toolbar.isSelected = it
        })
        observeScrollTop(scrollView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolbarObserver)
        viewDisposables.add(toolbarObserver)

        // The button is only enabled while the entered form is valid.
        val buttonObserver = ti.c_2(hi.e<Boolean> {
            p0_2.j(it, "it", binding!!.button)
        })
        ni.y_2(presenter.stateSubject, EmailFormValidator)
                .n()
                .C(di.b_2.a())
                .H(buttonObserver)
        viewDisposables.c(buttonObserver)

        // While a request is in progress, back navigation and both inputs are disabled, the button
        // shows progress and the keyboard is hidden; a false value enables them again.
        val progressObserver = lambdaSubscriber(Consumer<Boolean> {
            setBackEnabled(!it)
            binding!!.domain.isEnabled = !it
            binding!!.email.isEnabled = !it
            binding!!.button.setInProgress(it)
            if(it) hideKeyboard()
        })
        ni.y_2(presenter.stateSubject, InProgressExtractor)
                .n()
                .C(di.b_2.a())
                .H(progressObserver)
        viewDisposables.c(progressObserver)

        // Leaves the screen once the request went through.
        val successObserver = lambdaSubscriber(Consumer<Boolean> {
            // Back navigation is enabled again before leaving, since progressObserver may have
            // disabled it.
            setBackEnabled(true)
            openPage(PRESENTER_KEY)
            navController.popBackStack()
        })
        ni.m0_2(ni.n(ni.y_2(presenter.stateSubject, SuccessExtractor), TrueFilter))
                .C(di.b_2.a())
                .H(successObserver)
        viewDisposables.c(successObserver)

        val errorObserver = ti.c_2(hi.e<Throwable> {
            // Receives the Throwable taken from the state by ErrorExtractor.
            showError(it)
        })
        ni.y_2(ni.n(ni.i_2(presenter.stateSubject, ErrorStateExtractor), ErrorPresentFilter), ErrorExtractor)
                .C(di.b_2.a())
                .H(errorObserver)
        viewDisposables.c(errorObserver)

        val mainEventObserver = ti.c_2(hi.e<Any> {
            // Any item from observeMainEvents, whatever its value, opens the page under
            // PRESENTER_KEY.
            openPage(PRESENTER_KEY)
        })
        observeMainEvents()
                .C(di.b_2.a())
                .H(mainEventObserver)
        viewDisposables.c(mainEventObserver)
    }


    override fun onPause(){
        super.onPause()
        presenter.detach()
    }

    // Merges four sources: clicks from the button and from Done, domain edits, e-mail edits, and
    // dismissEvents.
    override fun observeState(): ei.e<UiEvent> {
        val button = binding!!.button
        val clicks = ei.e.y(p0_2.c(button, "binding.button", button), submitSubject)
                .mapToIdleResult()
        val domain = binding!!.domain
        // LATEST keeps only the newest text when the consumer falls behind, so intermediate
        // keystrokes can be dropped.
        val domainInput = domain.textChanges().toFlowable(BackpressureStrategy.LATEST).mapToDomainInput()
        val email = binding!!.email
        return ei.e.B(
                clicks,
                domainInput,
                email.textChanges().toFlowable(BackpressureStrategy.LATEST).mapToEmailInput(),
                dismissEvents
        )
    }

    // The value of the click is ignored; each click becomes ResetEvent.
    private fun Flowable<Unit>.mapToIdleResult() =
            this.map(ClickToIdleMapper)
    private fun Flowable<CharSequence>.mapToDomainInput() =
            this.map(DomainInputMapper)
    private fun Flowable<CharSequence>.mapToEmailInput() =
            this.map(EmailInputMapper)


    private object EmailFormValidator: hi.f_2<ForgotPasswordState, Boolean>{
        override fun c(state: ForgotPasswordState): Boolean =
            Patterns.EMAIL_ADDRESS.matcher(state.email).matches() && !state.domain.isBlank()
    }

    private object ClickToIdleMapper: hi.f_2<Unit, UiEvent>{
        override fun c(click: Unit): UiEvent =
            ForgotPasswordFragmentPresenter.ResetEvent
    }

    private object DomainInputMapper: hi.f_2<CharSequence, UiEvent>{
        /**
         * toString turns the field's text into a String at the time of the edit.
         */
        override fun c(input: CharSequence): UiEvent =
            ForgotPasswordFragmentPresenter.DomainChangedEvent(input.toString())
    }

    private object EmailInputMapper: hi.f_2<CharSequence, UiEvent>{
        override fun c(input: CharSequence): UiEvent =
            ForgotPasswordFragmentPresenter.EmailChangedEvent(input.toString())
    }

    private object InProgressExtractor: hi.f_2<ForgotPasswordState, Boolean>{
        override fun c(state: ForgotPasswordState): Boolean =
            state.inProgress
    }

    private object SuccessExtractor: hi.f_2<ForgotPasswordState, Boolean>{
        override fun c(state: ForgotPasswordState): Boolean =
            state.success
    }

    // Returns its input unchanged, so used as a test it lets only true pass. For example, success
    // == false is dropped.
    private object TrueFilter: hi.g_2<Boolean>{
        override fun b(it: Boolean): Boolean = it
    }

    private object ErrorStateExtractor: hi.f_2<ForgotPasswordState, Throwable?>{
        /**
         * null when the state carries no error.
         */
        override fun c(state: ForgotPasswordState): Throwable? =
            state.error
    }

    private object ErrorPresentFilter: Predicate<ForgotPasswordState>{
        /**
         * true when error is non-null and false when it is null.
         */
        override fun test(it: ForgotPasswordState): Boolean = it.error?.run { true } ?: false
    }

    private object ErrorExtractor: Function<ForgotPasswordState, Throwable>{
        /**
         * The !! throws a NullPointerException if error is null, so this must only see states that
         * passed ErrorPresentFilter.
         */
        override fun apply(state: ForgotPasswordState): Throwable =
            state.error!!
    }

    companion object{
        /**
         * The same key is used to look up the presenter and in both openPage calls.
         */
        private const val PRESENTER_KEY = "ForgotPasswordFragmentPresenter"
    }
}

package com.priberix.chewyforvets.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import app.auth.state.AuthEvent
import app.auth.state.AuthViewModel
import app.auth.state.AuthViewModelFactory
import app.auth.state.LoginFragmentState
import app.base.BaseFragment
import app.base.getActivityComponent
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.LoginFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import presenter.PresenterView
import presenter.UiEvent

/**
 * Signs a staff member in to the practice's server: domain, e-mail and password. A signed-in
 * session goes on to the main screen, or to the set-PIN screen for a user who needs a PIN.
 */
class LoginFragment : BaseFragment(), PresenterView<LoginFragmentState> {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: LoginFragmentBinding? = null

    private lateinit var presenter: AuthViewModel
    private val submitSubject = PublishProcessor.create<Unit>()
    private val screenEntered = PublishProcessor.create<UiEvent>()

    /**
     * Signs in with the stored credentials once the user passes the biometric check. Offered once
     * a view.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private var biometricPromptShown = false

    // The login screen is where a lost session leads, so it does not check for one.
    override fun isCheckEnabled() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The keyboard's Done action on the password submits like the button.
        binding = LoginFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.password.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitSubject.onNext(Unit)
                    true
                } else false
            }
            binding.forgotPassword.setOnClickListener { navController.navigate(R.id.forgotPasswordFragment) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = requireContext().getActivityComponent()
        presenter = appComponent.getMainActivity().getOrCreatePresenter(
            PRESENTER_KEY,
            AuthViewModelFactory(
                appComponent.getAppointmentRepository(),
                appComponent.getAnalytics(),
                appComponent.getOrderRepository()
            )
        ) as AuthViewModel
        biometricPromptShown = false
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    screenEntered.onNext(AuthEvent.ScreenEnteredEvent)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        val states = presenter.stateSubject.observeOn(AndroidSchedulers.mainThread())

        // The stored domain and e-mail fill empty fields once.
        viewDisposables.add(states.filter { it.storedDomain.isNotEmpty() || it.storedEmail.isNotEmpty() }.take(1)
            .subscribe { state ->
                binding?.run {
                    if (domain.text.isNullOrEmpty()) domain.setText(state.storedDomain)
                    if (email.text.isNullOrEmpty()) email.setText(state.storedEmail)
                }
            })
        // While a request runs the inputs are disabled and the progress shows.
        viewDisposables.add(states.map { it.inProgress }.distinctUntilChanged().subscribe { inProgress ->
            binding?.run {
                domain.isEnabled = !inProgress
                email.isEnabled = !inProgress
                password.isEnabled = !inProgress
                progress.visibility = if (inProgress) View.VISIBLE else View.GONE
                if (inProgress) hideKeyboard()
            }
        })
        // The button is enabled only while the form can be submitted.
        viewDisposables.add(states.map { it.isSubmittable() }.distinctUntilChanged().subscribe { submittable ->
            binding?.button?.isEnabled = submittable
        })
        viewDisposables.add(states.filter { it.signInError != null }.map { it.signInError!!.error }
            .subscribe { showError(it) })
        viewDisposables.add(states.map { it.isClient }.distinctUntilChanged().filter { it }
            .subscribe { showAlert(getString(R.string.sign_in_staff_only)) })
        // With biometric sign-in on (the account page's setting) and credentials stored by an
        // earlier sign-in, the biometric prompt is offered instead of typing the password.
        viewDisposables.add(states.filter {
            it.useFingerprint == true && !it.inProgress && !it.signInSuccess &&
                it.storedDomain.isNotEmpty() && it.storedEmail.isNotEmpty() && it.storedPassword.isNotEmpty()
        }.take(1).filter { !biometricPromptShown }.subscribe {
            biometricPromptShown = true
            biometricPrompt.authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_prompt_title))
                    .setNegativeButtonText(getString(R.string.biometric_prompt_use_password))
                    .build()
            )
        })
        // A completed sign-in replaces this screen with the main screen, or first with the set-PIN
        // screen when the signed-in user has no approval PIN yet (needsPin). The sign-in stores
        // the user before it reports success, so the state has it by then.
        viewDisposables.add(states.filter { it.signInSuccess && it.currentUser != null }.take(1).subscribe { state ->
            openPage(PRESENTER_KEY)
            val next = if (state.currentUser?.needsPin == true) R.id.setPinFragment else R.id.mainFragment
            navController.navigate(
                next, null,
                NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
            )
        })
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun observeState(): Flowable<UiEvent> {
        val binding = binding!!
        return Flowable.mergeArray(
            Flowable.merge(binding.button.clicks().toFlowable(BackpressureStrategy.LATEST), submitSubject)
                .map { AuthEvent.InitializeEvent },
            binding.domain.textChanges().toFlowable(BackpressureStrategy.LATEST)
                .map { AuthEvent.DomainInputChangedEvent(it.toString().trim()) },
            binding.email.textChanges().toFlowable(BackpressureStrategy.LATEST)
                .map { AuthEvent.EmailInputChangedEvent(it.toString().trim()) },
            binding.password.textChanges().toFlowable(BackpressureStrategy.LATEST)
                .map { AuthEvent.PasswordInputChangedEvent(it.toString()) },
            screenEntered,
            dismissEvents
        )
    }

    companion object {
        private const val PRESENTER_KEY = "AuthViewModel"
    }
}

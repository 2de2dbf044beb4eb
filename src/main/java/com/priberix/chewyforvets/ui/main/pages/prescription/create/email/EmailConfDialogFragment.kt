/*
 * A dialog fragment that asks the user to confirm a client's email address and drives its views
 * from a shared presenter's state. onCreateView builds the binding; onViewCreated reads the client
 * id and email arguments, fills the base fragment's dependencies and gets or creates the presenter
 * from MainActivity under a fixed key. onStart attaches the presenter, then subscribes observers
 * to its state for the email text, button enablement, progress, success and error. observeState
 * builds the UI event stream the presenter consumes. On dismiss, success or error, the presenter
 * is removed from the activity under that same key.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.p0_2
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBindings

import analytics.logEvent
import app.base.Event
import app.base.SessionFragment
import base.getActivityComponent
import app.clients2.SearchActions
import app.core2.TaskHolder
import presenter.PresenterView
import presenter.UiEvent
import util.buildSlideOptionsWithDefaults
import app.binding.FiltersBottomSheetBinding
import hi.f_2
import hi.g_2
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import java.util.Objects
import ni.i_2
import ni.m0_2
import ni.n
import ni.y_2
import ti.c_2
import di.b_2

@Suppress("TooManyFunctions")
class EmailConfDialogFragment : SessionFragment(), PresenterView<EmailConfState> {

    /**
     * Assigned in onViewCreated, which runs before onStart attaches it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EmailConfDialogFragmentPresenter

    /**
     * Set in onCreateView; the binding getter throws NullPointerException if it is read before
     * then.
     */
    private var _binding: TaskHolder? = null

    private val binding get() = _binding!!

    /**
     * Null when the argument is missing or is not a SearchActions; the safe calls then skip all
     * caller notifications.
     */
    private var clientsFragmentCallback: SearchActions? = null

    companion object Constants {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Throws NullPointerException naming the resource if email_confirmation is absent, and
     * ClassCastException if the layout root is not a FrameLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.email_confirmation_dialog_fragment, container, false)
        val emailConfirmationView = ViewBindings.findChildViewById<View>(view, R.id.email_confirmation)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.email_confirmation))
            )
        val emailBinding: FiltersBottomSheetBinding = FiltersBottomSheetBinding.bind(emailConfirmationView)
        _binding = TaskHolder(view as FrameLayout, emailBinding, 3)
        emailBinding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.component_background))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        dialog?.apply {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Closing the dialog notifies the caller of a submit and removes the presenter before
            // navController.l() runs.
            setOnDismissListener {
                clientsFragmentCallback?.onSubmit()
                unregisterPresenter()
                navController.l()
            }
        }

        // Fills the email input with the state's clientEmail (see ExtractValue).
        val emailObserver = c_2<String> {
            binding.emailConfirmation.emailInput.setText(it)
        }
        m0_2(y_2(presenter.stateObservable(), ExtractValue))
            .C(b_2.a())
            .H(emailObserver)
        disposables.c(emailObserver)

        val validEmailObserver = c_2<Boolean> {
            binding.emailConfirmation.continueButton.setEnabled(it)
        }
        y_2(presenter.stateObservable(), IsValidEmail)
            .n()
            .C(b_2.a())
            .H(validEmailObserver)
        disposables.c(validEmailObserver)

        // While the state is in progress, the button shows progress, the input is locked and
        // MainActivity's back handling is off; a host that is not a MainActivity keeps its back
        // behaviour.
        val progressObserver = c_2<Boolean> {
            binding.emailConfirmation.continueButton.inProgress = it
            binding.emailConfirmation.emailInput.isEnabled = !it
            (activity as? MainActivity)?.backEnabled = !it
        }
        y_2(presenter.stateObservable(), ExtractDetail)
            .n()
            .C(b_2.a())
            .H(progressObserver)
        disposables.c(progressObserver)

        // Removes the presenter before navigating, so the replaced dismiss listener does not
        // remove it a second time.
        val successObserver = c_2<EmailConfState> {
            unregisterPresenter()
            // Leaving the dialog dismisses it: only notify the caller, no second pop.
            dialog?.setOnDismissListener { clientsFragmentCallback?.onSubmit() }
            // The destination reads the emailConfirmed flag under the key from
            // R.string.emailConfirmed, so both sides must use that same string resource.
            navController.navigate(R.id.rxSelectPetFragment, Bundle().apply { putBoolean(getString(R.string.emailConfirmed), true) }, NavOptions.Builder().buildSlideOptionsWithDefaults())
        }
        m0_2(n(presenter.stateObservable(), FlagFilter))
            .C(b_2.a())
            .H(successObserver)
        disposables.c(successObserver)

        // The error path emits EmptyEvent into the events stream that observeState hands to the
        // presenter, cancels the caller and clears the dismiss listener, so onSubmit and a second
        // presenter removal do not follow.
        val errorObserver = c_2<Throwable> {
            events.c(Event.EmptyEvent)
            clientsFragmentCallback?.onCancel()
            dialog?.setOnDismissListener(null)
            unregisterPresenter()
            navController.l()
        }
        // ExtractError's non-null assertion depends on HasErrorFilter passing only states whose
        // error is set.
        y_2(n(i_2(presenter.stateObservable(), IsErrorAbsent), HasErrorFilter), ExtractError)
            .C(b_2.a())
            .H(errorObserver)
        disposables.c(errorObserver)
    }

    /**
     * Paired with attach in onStart, so the presenter is attached only while the fragment is
     * started.
     */
    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments are required; a missing clientId or email throws here. Their keys come
        // from string resources the caller must also use.
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))!!
        clientsFragmentCallback = requireArguments().getSerializable(getString(R.string.clientsFragmentCallback)) as? SearchActions

        val component = getActivityComponent(requireContext())
        val clientInfo = ClientInfo(clientId, email)

        // Fill the base fragment's dependencies from the activity component
        accountRepository = Objects.requireNonNull(component.accountRepository(), "Cannot return null from a non-@Nullable component method")
        sessionManager = Objects.requireNonNull(component.sessionManager(), "Cannot return null from a non-@Nullable component method")
        schedulerViewModel = Objects.requireNonNull(component.schedulerViewModel(), "Cannot return null from a non-@Nullable component method")
        orderFacade = Objects.requireNonNull(component.orderFacade(), "Cannot return null from a non-@Nullable component method")
        analyticsManager = Objects.requireNonNull(component.analyticsManager(), "Cannot return null from a non-@Nullable component method")

        // The key passed here must match the one in unregisterPresenter, or the presenter would
        // never be removed.
        val mainActivity = Objects.requireNonNull(component.mainActivity(), "Cannot return null from a non-@Nullable component method")
        val presenterViewModel = Objects.requireNonNull(component.schedulerViewModel(), "Cannot return null from a non-@Nullable component method")
        presenter = mainActivity.getOrCreatePresenter(
            "EmailConfDialogFragmentPresenter",
            EmailConfFactory(clientInfo, presenterViewModel)
        ) as EmailConfDialogFragmentPresenter

        // Logs the view event only on first creation and not after the state is restored.
        if (savedInstanceState == null) {
            logEvent("New Rx: Viewed Client Verify", analyticsManager)
        }
    }

    /**
     * The returned stream is built from three sources: email text changes turned into
     * EmailTextChanged, continue clicks turned into Noop, and the fragment's own events.
     */
    override fun observeState(): ei.e<UiEvent> {
        val onTextChanged = y_2(gh.e(binding.emailConfirmation.emailInput).c(), EmailTextMapper)
        val continueButton = binding.emailConfirmation.continueButton
        val onSubmitClick = y_2(p0_2.c(continueButton, "binding.emailConfirmation.continueButton", continueButton), ConstantResult)

        return ei.e.B(onTextChanged, onSubmitClick, events)
    }

    /**
     * Does nothing when the host is not a MainActivity; requireActivity throws if the fragment is
     * detached.
     */
    private fun unregisterPresenter() {
        val hostActivity = requireActivity()
        if (hostActivity is MainActivity) {
            hostActivity.removePresenter("EmailConfDialogFragmentPresenter")
        }
    }

    private object ExtractError : f_2<EmailConfState, Throwable> {
        override fun c(t: EmailConfState): Throwable = t.error!!
    }

    private object HasErrorFilter : g_2<EmailConfState> {
        override fun b(t: EmailConfState): Boolean = t.error != null
    }

    private object FlagFilter : g_2<EmailConfState> {
        override fun b(t: EmailConfState): Boolean = t.success
    }

    private object ExtractDetail : f_2<EmailConfState, Boolean> {
        override fun c(t: EmailConfState): Boolean = t.inProgress
    }

    /**
     * Checks the state's email field, not the clientEmail that is shown in the input.
     */
    private object IsValidEmail : f_2<EmailConfState, Boolean> {
        override fun c(t: EmailConfState): Boolean = Patterns.EMAIL_ADDRESS.matcher(t.email).matches()
    }

    private object ExtractValue : f_2<EmailConfState, String> {
        override fun c(t: EmailConfState): String = t.clientEmail
    }

    /**
     * True for states with no error; this is the first step of the error chain in onStart.
     */
    private object IsErrorAbsent: f_2<EmailConfState, Boolean> {
        override fun c(i: EmailConfState): Boolean = i.error == null
    }

    private object EmailTextMapper: f_2<CharSequence, EmailEvent> {
        override fun c(i: CharSequence): EmailEvent = EmailEvent.EmailTextChanged(i.toString())
    }

    /**
     * Every continue click produces the same Noop event, whatever the input holds.
     */
    private object ConstantResult: f_2<Unit, EmailEvent> {
        override fun c(i: Unit): EmailEvent = EmailEvent.Noop
    }
}

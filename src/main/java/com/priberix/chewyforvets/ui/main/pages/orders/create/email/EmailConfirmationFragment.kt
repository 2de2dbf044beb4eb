/*
 * Shows an order-creation step where the user confirms or edits a client's e-mail and, on success,
 * moves to that client's details. onViewCreated reads the client ID and e-mail from the arguments
 * and fetches a presenter under a fixed key, and onStart attaches to it. observeState feeds the
 * presenter text edits, continue taps and dismiss events. Separate subscriptions to the
 * presenter's state stream update the step counter, the prefilled input, the button's enablement
 * and progress, and errors, and they handle navigation. Every subscription switches to the main
 * thread before it touches views.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import app.base.BaseFragment
import app.base.Components
import com.priberix.chewyforvets.R
import app.binding.FiltersBottomSheetBinding
import app.binding.ItemCardBinding
import emailconfirmation.ClientInfo
import emailconfirmation.EmailConfirmationEvent
import emailconfirmation.EmailConfirmationState
import emailconfirmation.EmailConfirmationViewModelProvider
import extensions.clicks
import extensions.observeSoftKeyboardVisible
import extensions.setUpToolbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import presenter.PresenterEvent
import presenter.PresenterView
import app.view.binding.TextViewTextObservable
import util.ViewUtils

class EmailConfirmationFragment : BaseFragment(), PresenterView<EmailConfirmationState> {

    lateinit var presenter: EmailConfirmationFragmentPresenter
    /**
     * This is set in onCreateView. The !! uses in onStart and observeState rely on the view
     * already existing.
     */
    var binding: ItemCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.email_confirmation_fragment, container, false)

        val emailConfirmationView = ViewUtils.findChildViewById(view, R.id.email_confirmation)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.email_confirmation))
        val emailConfirmation = FiltersBottomSheetBinding.bind(emailConfirmationView)
        val progress = ViewUtils.findChildViewById(view, R.id.progress) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress))
        val progressContainer = ViewUtils.findChildViewById(view, R.id.progress_container) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_container))
        val progressTitle = ViewUtils.findChildViewById(view, R.id.progress_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_title))
        val toolbar = ViewUtils.findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val toolbarContainer = ViewUtils.findChildViewById(view, R.id.toolbar_container) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_container))

        binding = ItemCardBinding(view as ConstraintLayout, emailConfirmation, progress, progressContainer, progressTitle, toolbar, toolbarContainer)
        toolbar.setUpToolbar(2, navigationOnClick = { navigateBack() })

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before the state subscriptions, and onStop detaches, so the presenter is
        // attached only between onStart and onStop.
        presenter.attach(this)

        // Marks the toolbar container as selected while the soft keyboard is shown over the scroll
        // view, and clears it when the keyboard hides.
        binding!!.emailConfirmation.scrollView.observeSoftKeyboardVisible()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.toolbarContainer.isSelected = it
            }
            .let(viewDisposables::add)

        // States pass only once offersMiveLia is known, and BooleanExtractor's !! depends on this
        // filter running first. With mivelia the flow has 6 steps, without it 5.
        presenter
            .stateObservable
            .filter(BooleanPresentFilter)
            .map(BooleanExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Because of distinctUntilChanged, max and title are rewritten only when the flag
                // flips, not on every state.
                if (it) {
                    binding!!.progress.max = 6
                    binding!!.progressTitle.text = getString(R.string.create_order_step1)
                } else {
                    binding!!.progress.max = 5
                    binding!!.progressTitle.text = getString(R.string.create_order_step1_no_mivelia)
                }
            }
            .let(viewDisposables::add)

        // Fill the input with the e-mail from the state once
        presenter
            .stateObservable
            .map(LeadFieldExtractor)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Because of take(1), only the first state's email is written, and later states
                // never overwrite what the user has typed.
                binding!!.emailConfirmation.emailInput.setText(it)
            }
            .let(viewDisposables::add)

        presenter
            .stateObservable
            .map(EmailValidator)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.emailConfirmation.continueButton.isEnabled = it
            }
            .let(viewDisposables::add)

        // CountryFieldExtractor yields inProgress. While it is true the button shows progress and
        // setBackEnabled gets false.
        presenter
            .stateObservable
            .map(CountryFieldExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding!!.emailConfirmation.continueButton.setInProgress(it)
                setBackEnabled(!it)
            }
            .let(viewDisposables::add)

        // Only react when the state switches between having and not having an error
        presenter
            .stateObservable
            .distinctUntilChanged(NoErrorFilter)
            .filter(ErrorPresentFilter)
            .map(ErrorExtractor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The distinct key is only whether error is null. A state with error A followed by
                // a state with error B shows only A. An error-free state must come between them
                // for B to be shown.
                showError(it)
            }
            .let(viewDisposables::add)

        // The first state with success set releases the presenter and navigates to
        // userDetailsFragment with clientId, popping up to clientsFragment. take(1) keeps repeated
        // success states from navigating twice.
        presenter
            .stateObservable
            .filter(ProgressFlagFilter)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                releasePresenter("EmailConfirmationFragmentPresenter")
                navController.navigate(R.id.userDetailsFragment, Bundle().apply {
                    putString(getString(R.string.user_id_extra), state.clientId)
                }, ViewUtils.popUpTo(NavOptions.Builder(), R.id.clientsFragment, 2))
            }
            .let(viewDisposables::add)

        injectMainEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any emission from injectMainEvents also releases the presenter. This key string
                // must stay identical to the one passed to getOrCreatePresenter in onViewCreated
                // and the one used in the success handler.
                releasePresenter("EmailConfirmationFragmentPresenter")
            }
            .let(viewDisposables::add)

    }

    override fun onStop() {
        super.onStop()
        // This pairs with attach in onStart. State produced while the fragment is stopped reaches
        // no view until the next onStart.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without arguments, and !! throws if
        // either key, taken from a string resource, is absent.
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))!!
        val appComponent = Components.appComponent(requireContext())
        val clientInfo = ClientInfo(clientId, email)

        sessionManager = appComponent.sessionManager()
        preferenceSettings = appComponent.preferenceSettings()
        eventDispatcher = appComponent.eventDispatcher()
        orderFacade = appComponent.orderFacade()
        accountRepository = appComponent.accountRepository()
        practiceUseCase = appComponent.practiceUseCase()
        val mainActivity = appComponent.mainActivity()

        // This runs after onCreateView and before onStart, so presenter is set by the time onStart
        // uses it. The as-cast throws ClassCastException if the object stored under this key is
        // another type.
        presenter = mainActivity.getOrCreatePresenter(
            "EmailConfirmationFragmentPresenter",
            EmailConfirmationViewModelProvider(clientInfo, appComponent.accountRepository(), appComponent.practiceUseCase())
        ) as EmailConfirmationFragmentPresenter
    }

    override fun observeState(): Observable<PresenterEvent> {
        // skipInitialValue drops the text the input holds at subscription, so only later changes
        // become EmailTextChangedEvent.
        val text = TextViewTextObservable(binding!!.emailConfirmation.emailInput)
            .skipInitialValue()
            .map(TextInputMapper)
        // Combines edits, continue taps mapped to SubmitEvent, and dismissEvents into one stream
        // of presenter events.
        return Observable.merge(
            text,
            binding!!.emailConfirmation.continueButton.clicks().map(EmptyResultMapper),
            Observable.fromPublisher(dismissEvents)
        )
    }

    /**
     * Supplies the prefill value from email, while validation reads enteredEmail, so the two
     * fields are kept apart.
     */
    private object LeadFieldExtractor : Function<EmailConfirmationState, String> {
        override fun apply(item: EmailConfirmationState) = item.email
    }

    private object TextInputMapper : Function<CharSequence, EmailConfirmationEvent> {
        override fun apply(item: CharSequence): EmailConfirmationEvent.EmailTextChangedEvent {
            return EmailConfirmationEvent.EmailTextChangedEvent(item.toString())
        }
    }

    private object EmailValidator : Function<EmailConfirmationState, Boolean> {
        override fun apply(item: EmailConfirmationState): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(item.enteredEmail).matches()
        }
    }

    /**
     * Drops states where offersMiveLia is still null, so the step counter waits until the
     * presenter knows the answer.
     */
    private object BooleanPresentFilter : Predicate<EmailConfirmationState> {
        override fun test(item: EmailConfirmationState): Boolean {
            return item.offersMiveLia != null
        }
    }

    private object BooleanExtractor : Function<EmailConfirmationState, Boolean> {
        override fun apply(item: EmailConfirmationState): Boolean {
            return item.offersMiveLia!!
        }
    }

    private object CountryFieldExtractor : Function<EmailConfirmationState, Boolean> {
        /**
         * The continue button's progress and the back-enable flag both come from this single
         * inProgress value.
         */
        override fun apply(item: EmailConfirmationState) = item.inProgress
    }

    private object ErrorPresentFilter : Predicate<EmailConfirmationState> {
        override fun test(item: EmailConfirmationState): Boolean {
            return item.error != null
        }
    }

    /**
     * Used only as the distinct key in the error stream. It turns each state into true or false,
     * so only transitions between error and no error pass.
     */
    private object NoErrorFilter : Function<EmailConfirmationState, Boolean> {
        override fun apply(item: EmailConfirmationState): Boolean {
            return item.error == null
        }
    }

    private object ErrorExtractor : Function<EmailConfirmationState, Throwable> {
        /**
         * The !! holds because ErrorPresentFilter runs before this in the only stream that uses
         * it.
         */
        override fun apply(item: EmailConfirmationState) = item.error!!
    }

    private object ProgressFlagFilter : Predicate<EmailConfirmationState> {
        /**
         * A state passes only when success is true, which is what triggers release and navigation.
         */
        override fun test(item: EmailConfirmationState) = item.success
    }

    private object EmptyResultMapper : Function<Unit, EmailConfirmationEvent> {
        override fun apply(item: Unit): EmailConfirmationEvent {
            // Each continue tap becomes the same SubmitEvent. The e-mail itself reaches the
            // presenter through the earlier text-change events.
            return EmailConfirmationEvent.SubmitEvent
        }
    }

    companion object {
        const val initialCode = 0
    }
}

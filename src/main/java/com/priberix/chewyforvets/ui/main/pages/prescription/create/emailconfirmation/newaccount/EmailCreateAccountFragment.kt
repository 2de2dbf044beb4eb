/*
 * Shows a confirmation screen for linking a client email to an account, or creating one, and
 * returns the outcome to the pet selection screen. onCreateView inflates the layout, builds the
 * binding and sets up the toolbar. onViewCreated reads the navigation arguments and builds the
 * presenter from the activity component. onResume attaches the presenter and binds views to values
 * taken from presenter.state, while events() turns the checkbox and button into UI events for the
 * presenter; onPause detaches it. The binding exists only between onCreateView and onDestroyView,
 * so every binding!! access depends on that order.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.newaccount

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.AccountStatus
import app.base.BaseFragment
import app.base.getActivityComponent
import app.binding.EmailCreateAccountFragmentBinding
import app.zip.DateFormatter
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import emailcreateaccount.EmailCreateAccountEvent
import emailcreateaccount.EmailCreateAccountState
import emailcreateaccount.EmailCreateAccountViewModel
import emailcreateaccount.*
import extensions.scrollChanges
import extensions.setScrolled
import extensions.setVisible
import extensions.setupToolbar
import java.util.Objects
import ni.m0_2
import ni.n
import ni.y_2
import presenter.PresenterView
import presenter.UiEvent
import ti.c_2

/**
 * Acts as both the fragment and the view the presenter attaches to, so the presenter reads this
 * screen's events() and it renders the presenter's state.
 */
class EmailCreateAccountFragment : BaseFragment(),
    PresenterView<EmailCreateAccountState> {
    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! call outside that window
     * throws a NullPointerException.
     */
    private var binding: EmailCreateAccountFragmentBinding? = null
    /**
     * Read from the isCreateRx argument in onViewCreated; it picks whether the result goes to
     * rxSelectPetFragment or selectPetFragment when the flow finishes.
     */
    var isRxFlow = false

    /** The screen as its menu listener takes it. */
    typealias ToolbarStateObserver = EmailCreateAccountFragment

    companion object {
        /**
         * Start offset for the styled spans on the email and full name in the consent text.
         */
        const val ZERO_INDEX = 0
    }

    /**
     * Assigned in onViewCreated, so onResume and onPause rely on that method having run first.
     */
    lateinit var presenter: EmailCreateAccountViewModel

    override fun onPause() {
        super.onPause()

        // Pairs with presenter.attach(this) in onResume, so the presenter is attached only while
        // the screen is resumed.
        presenter.detach()
    }

    override fun events(): ei.e<UiEvent> {
        // Each checkbox change becomes a CheckboxStateChangedEvent that carries the new checked
        // value.
        val checkboxState: ei.e<UiEvent> = y_2(gh.b_2(binding!!.checkbox)
                .c()) { EmailCreateAccountEvent.CheckboxStateChangedEvent(it) }

        val button = binding!!.button
        // Every button click maps to the same ButtonClickedEvent object, with no data attached.
        val buttonClickEvents: ei.e<UiEvent> = y_2(p0_2.c(button, "binding.button", button)) {
            EmailCreateAccountEvent.ButtonClickedEvent
        }

        // The checkbox, button and dismiss streams are handed together to ei.e.B as the single
        // event stream the presenter reads.
        return ei.e.B(checkboxState, buttonClickEvents, dismissEvents)
    }

    override fun onResume() {
        super.onResume()

        // Attaches before the state subscriptions below are made; each one also passes its
        // observer to viewDisposables.
        presenter.attach(this)

        val scrollObserver = c_2<Boolean> { isScrolled ->
            binding!!.toolbar.setScrolled(isScrolled)
        }
        // The scroll position of the content feeds the toolbar's scrolled look.
        binding!!.scrollView
                .scrollChanges()
                .C(di.b_2.a())
                .H(scrollObserver)
        viewDisposables.c(scrollObserver)

        val buttonObserver = c_2<Boolean> { isVisible ->
            p0_2.j(isVisible, "it", binding!!.button)
        }
        // Each block from here on follows the same pattern: take one value from presenter.state,
        // send it to one observer, then register that observer with viewDisposables.
        y_2(presenter.state) { it.isButtonVisible }
                .n()
                .C(di.b_2.a())
                .H(buttonObserver)
        viewDisposables.c(buttonObserver)

        val consentObserver = c_2<Pair<String, String>> { (email, fullName) ->
            val checkboxString = requireContext().getString(R.string.email_connect_consent)
            val emailSpannable = SpannableString(email)
            // Styles only the span from ZERO_INDEX to 6, so the first six characters get
            // DateFormatter's style.
            DateFormatter.applyStyle(emailSpannable, requireContext(), ZERO_INDEX, 6)

            val fullNameSpannable = SpannableString(fullName)
            DateFormatter.applyStyle(fullNameSpannable, requireContext(), ZERO_INDEX, 6)

            // TextUtils.expandTemplate puts the email and full name in place of ^1 and ^2 in the
            // consent string and keeps their spans.
            binding!!.checkboxText.text = TextUtils.expandTemplate(checkboxString, emailSpannable, fullNameSpannable)
            binding!!.email.text = emailSpannable
        }
        y_2(presenter.state) { it.email to it.fullName }
                .n()
                .C(di.b_2.a())
                .H(consentObserver)
        viewDisposables.c(consentObserver)

        val headerObserver = c_2<Pair<Boolean, Boolean>> { (isFetching, isCreatingAccount) ->
            if (isFetching) {
                binding!!.header.text = getString(if (isCreatingAccount)
                    R.string.connect_client_record_to_chewy
                else
                    R.string.connect_client_account_with_chewy)
            }
        }
        y_2(presenter.state) { it.isFetching to it.isCreatingAccount }
                .n()
                .C(di.b_2.a())
                .H(headerObserver)
        viewDisposables.c(headerObserver)

        // The menu listener is rebuilt on each loading change so it gets the current isLoading
        // value. isBackEnabled is the inverse of loading, and the finished handler sets it back to
        // true.
        val loadingObserver = c_2<Boolean> { isLoading ->
            binding!!.toolbar.setOnMenuItemClickListener(EmailCreateAccountMenuListener(this, isLoading))
            isBackEnabled = !isLoading
            binding!!.button.setInProgress(isLoading)
        }
        y_2(presenter.state) { it.isLoading }
                .n()
                .C(di.b_2.a())
                .H(loadingObserver)
        viewDisposables.c(loadingObserver)

        // Hands the connection result to the pet selection screen and returns to it
        val finishedObserver = c_2<EmailCreateAccountState> { state ->
            isBackEnabled = true
            val controller = navController
            // Writes three values into the saved state of the pet selection entry: the connect
            // flag as true, the email, and ACCOUNT_CREATED when isCreatingAccount is true,
            // otherwise ACCOUNT_CONNECTED.
            controller.getBackStackEntry(if (isRxFlow) R.id.rxSelectPetFragment else R.id.selectPetFragment).savedStateHandle.apply {
                set(getString(R.string.chewyAccountConnect), true)
                set(getString(R.string.email), state.email)
                set(getString(R.string.connectType), if (state.isCreatingAccount) AccountStatus.ACCOUNT_CREATED else AccountStatus.ACCOUNT_CONNECTED)
                // With inclusive false, the pet selection destination stays and becomes the top of
                // the back stack, where it can read the values just set.
                controller.popBackStack(if (isRxFlow) R.id.rxSelectPetFragment else R.id.selectPetFragment, false)
            }
        }
        // Unlike the other subscriptions, this one passes the whole state, so the observer can
        // read both email and isCreatingAccount.
        m0_2(n(presenter.state) { it.isFinished })
                .C(di.b_2.a())
                .H(finishedObserver)
        viewDisposables.c(finishedObserver)

        val errorObserver = c_2<Throwable> { e -> showError(e) }
        // Each error taken from the state goes to showError.
        y_2(n(presenter.state) { it.error != null }) { it.error!! }
                .n()
                .C(di.b_2.a())
                .H(errorObserver)
        viewDisposables.c(errorObserver)

        val cardObserver = c_2<Boolean> { isVisible ->
            binding!!.cardView.setVisible(isVisible, View.GONE)
        }
        // The condition reduces to isCreatingAccount || !isFetching. For example, isFetching true
        // with isCreatingAccount false gives false, so the card is GONE; every other combination
        // shows it.
        y_2(presenter.state) { (it.isFetching && it.isCreatingAccount) || (!it.isFetching && it.isCreatingAccount) || (!it.isFetching && !it.isCreatingAccount) }
                .n()
                .C(di.b_2.a())
                .H(cardObserver)
        viewDisposables.c(cardObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two boolean arguments default to false when missing. clientId, email and fullName
        // use !!, so a missing one throws at this point.
        isRxFlow = requireArguments().getBoolean(getString(R.string.isCreateRx), false)
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))!!
        val fullName = requireArguments().getString(getString(R.string.fullName))!!
        val matchingAccountExists = requireArguments().getBoolean(getString(R.string.matchingAccount))
        val isCreatingAccount = requireArguments().getBoolean(getString(R.string.isCreatingAccount), false)
        val component = requireContext().getActivityComponent()

        // Each manager comes from the activity component; requireNonNull throws a
        // NullPointerException with this message if the component returns null.
        orderManager = Objects.requireNonNull(component.orderManager(), "Cannot return null from a non-@Nullable component method")
        preferencesManager = Objects.requireNonNull(component.preferencesManager(), "Cannot return null from a non-@Nullable component method")
        sessionManager = Objects.requireNonNull(component.sessionManager(), "Cannot return null from a non-@Nullable component method")
        userManager = Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method")
        practiceManager = Objects.requireNonNull(component.practiceManager(), "Cannot return null from a non-@Nullable component method")
        analyticsManager = Objects.requireNonNull(component.analyticsManager(), "Cannot return null from a non-@Nullable component method")

        // The presenter gets its own userManager lookup from the component, plus the values from
        // the arguments.
        presenter = EmailCreateAccountViewModel(
                Objects.requireNonNull(component.userManager(), "Cannot return null from a non-@Nullable component method"),
                clientId = clientId,
                email = email,
                fullName = fullName,
                isCreatingAccount = isCreatingAccount,
                matchingAccountExists = matchingAccountExists
        )
    }

    /**
     * Each child view is looked up by id and throws a NullPointerException naming the resource if
     * it is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.email_create_account_fragment, container, false)
        val button = ViewBindings.findChildViewById<BigButtonView>(view, R.id.button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        // card_container, card_icon, card_title and container are only checked for presence here;
        // they are not stored in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_container))
        ViewBindings.findChildViewById<ImageView>(view, R.id.card_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_icon))
        ViewBindings.findChildViewById<TextView>(view, R.id.card_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_title))
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.card_view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_view))
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkbox)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkbox))
        val checkboxText = ViewBindings.findChildViewById<TextView>(view, R.id.checkbox_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkbox_text))
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        val email = ViewBindings.findChildViewById<TextView>(view, R.id.email)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.email))
        val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scroll_view))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

        // The root is cast to ConstraintLayout, so the layout's root must be that type.
        binding = EmailCreateAccountFragmentBinding(
                view as ConstraintLayout,
                button,
                cardView,
                checkbox,
                checkboxText,
                email,
                header,
                scrollView,
                toolbar
        )

        // Up navigation calls navigateBack. Clicks on the create_rx_menu items are handled by the
        // listener the loading observer installs.
        toolbar.setupToolbar(navigateUpIcon = 2, menu = R.menu.create_rx_menu, navigateUp = {
            navigateBack()
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the binding does not outlive the view.
        binding = null
    }
}

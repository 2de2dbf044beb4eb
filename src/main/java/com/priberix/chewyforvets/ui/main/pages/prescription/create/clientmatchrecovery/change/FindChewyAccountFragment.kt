/*
 * Drives a screen where the user enters an email to find, change or create the account linked to a
 * prescription client, and shows the outcome. onViewCreated reads the arguments, fills the base
 * fragment's dependencies and gets the presenter from the main activity under a fixed key.
 * onCreateView builds the view binding. onStart attaches the presenter and subscribes to slices of
 * its stateSubject to toggle views and open confirmation dialogs. observeState merges text, click
 * and relay events into one UiEvent stream, and onStop detaches the presenter. When
 * setEmailSuccess first appears, the customerId is handed back to the pet selection entry on the
 * back stack.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.change

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.findaccount.*
import base.getActivityComponent
import com.priberix.chewyforvets.R
import app.findaccount.FindAccountEvent.BackEvent
import app.findaccount.FindAccountEvent.ContinueEvent
import app.findaccount.FindAccountEvent.SearchTextChangedEvent
import com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.type.FindAccountType
import com.priberix.chewyforvets.ui.view.BigButtonView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.FindChewyAccountFragmentBinding
import extensions.scrollEvents
import extensions.setShadow
import extensions.setup
import extensions.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import presenter.PresenterView
import presenter.UiEvent
import util.setSpan

/**
 * Acts as the PresenterView for FindAccountState: onStart passes it to presenter.attach, onStop
 * detaches it, and observeState supplies its UI events.
 */
class FindChewyAccountFragment : BaseFragment(), PresenterView<FindAccountState> {

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart, so
     * presenter.attach there always finds it set.
     */
    private lateinit var presenter: FindChewyAccountFragmentPresenter

    /**
     * Non-null from a successful onCreateView until onDestroyView; every binding!! below assumes
     * it is called while the view exists.
     */
    var binding: FindChewyAccountFragmentBinding? = null

    /**
     * Fed BackEvent by the keyboard search action and by the create button in CREATE mode;
     * observeState merges it into the UiEvent stream.
     */
    private val searchActionRelay = xi.c_2<BackEvent>()
    /**
     * Merged into observeState next to searchActionRelay.
     */
    val selectActionRelay = xi.c_2<ContinueEvent>()

    /** The screen as its menu, dialog and completion handlers take it. */
    typealias NavHost = FindChewyAccountFragment
    typealias ConfirmHost = FindChewyAccountFragment
    typealias RetryHost = FindChewyAccountFragment
    typealias SecondaryHost = FindChewyAccountFragment

    /**
     * Inflates without attaching to the container, then looks up each required view in order,
     * setting missingId before each lookup so a failed lookup leaves the id of the view that was
     * missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.find_chewy_account_fragment, container, false)

        // Every required view must be present; the first missing one is reported below
        var missingId = R.id.account_already_exists
        // return@run only leaves this block, so every failed lookup falls through to the throw
        // after it; the method returns normally only from inside the block. For example, if
        // match_email is absent, missingId is R.id.match_email when its lookup returns null, and
        // that id is the one reported.
        run {
            val accountAlreadyExistsBinding =
                    ViewBindings.findChildViewById<TextView>(root, R.id.account_already_exists) ?: return@run
            missingId = R.id.bottom_container
            // The result is not kept and the binding constructor does not take this view, so the
            // lookup only checks that it exists.
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.bottom_container) ?: return@run
            missingId = R.id.create_account_button
            val createAccountButtonBinding =
                    ViewBindings.findChildViewById<BigButtonView>(root, R.id.create_account_button) ?: return@run
            missingId = R.id.find_account_button
            val findAccountButtonBinding =
                    ViewBindings.findChildViewById<BigButtonView>(root, R.id.find_account_button) ?: return@run
            missingId = R.id.match_email
            val matchEmailBinding = ViewBindings.findChildViewById<TextView>(root, R.id.match_email) ?: return@run
            missingId = R.id.match_result_card
            ViewBindings.findChildViewById<CardView>(root, R.id.match_result_card) ?: return@run
            missingId = R.id.match_result_card_container
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.match_result_card_container) ?: return@run
            missingId = R.id.more_search_message
            ViewBindings.findChildViewById<TextView>(root, R.id.more_search_message) ?: return@run
            missingId = R.id.scroll_view
            val scrollViewBinding = ViewBindings.findChildViewById<ScrollView>(root, R.id.scroll_view) ?: return@run
            missingId = R.id.search
            val searchBinding = ViewBindings.findChildViewById<EditText>(root, R.id.search) ?: return@run
            missingId = R.id.search_card_view
            ViewBindings.findChildViewById<CardView>(root, R.id.search_card_view) ?: return@run
            missingId = R.id.select_account_button
            val selectAccountButtonBinding =
                    ViewBindings.findChildViewById<BigButtonView>(root, R.id.select_account_button) ?: return@run
            missingId = R.id.subTitle
            val subTitleBinding = ViewBindings.findChildViewById<TextView>(root, R.id.subTitle) ?: return@run
            missingId = R.id.success_container
            val successContainerBinding =
                    ViewBindings.findChildViewById<LinearLayout>(root, R.id.success_container) ?: return@run
            missingId = R.id.title
            val titleBinding = ViewBindings.findChildViewById<TextView>(root, R.id.title) ?: return@run
            missingId = R.id.toolbar
            val toolbarBinding = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar) ?: return@run

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            binding = FindChewyAccountFragmentBinding(
                root as ConstraintLayout, accountAlreadyExistsBinding,
                createAccountButtonBinding, findAccountButtonBinding, matchEmailBinding,
                scrollViewBinding, searchBinding, selectAccountButtonBinding,
                subTitleBinding, successContainerBinding, titleBinding, toolbarBinding
            )

            // Returning true for the search action marks it handled; any other action id returns
            // false and is left to the default handling.
            searchBinding.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        searchActionRelay.c(BackEvent)
                        true
                    }
                    else -> false
                }
            }

            return binding!!.root
        }
        // getResourceName returns the full resource name, so the message names the missing view
        // rather than a raw integer.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the fragment from holding views after they are destroyed; a
        // later binding!! would throw NullPointerException.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The presenter is attached before the state subscriptions below; every subscription is
        // added to viewDisposables and delivers on the main thread because it changes views.
        presenter.attach(this)

        binding!!.scrollView.scrollEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.toolbar.setShadow(it)
                }
                .addTo(viewDisposables)


        // Only the first state is read, so title, toolbar title and subtitle follow the type
        // present at start. For example, CHANGE shows the title with change_chewy_account and the
        // generic subtitle, while CREATE hides the title and uses create_account with the create
        // subtitle.
        presenter.stateSubject
            .map { it.findAccountType }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.title.visible(it != FindAccountType.CREATE)
                    binding!!.toolbar.title = getString(
                            when (it) {
                                FindAccountType.FIND -> R.string.find_chewy_account
                                FindAccountType.CHANGE -> R.string.change_chewy_account
                                else -> R.string.create_account
                            }
                    )
                    binding!!.subTitle.text = getString(
                            when (it) {
                                FindAccountType.CREATE -> R.string.provide_email_address_to_create_account
                                else -> R.string.provide_email_address_for_chewy_account
                            }
                    )
                }
                .addTo(viewDisposables)

        // Only the first searchText is written back, so later state emissions cannot overwrite the
        // text and cursor while the user types.
        presenter.stateSubject
            .map { it.searchText }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.search.setText(it)
                }
                .addTo(viewDisposables)

        // Either running operation counts as busy, and distinctUntilChanged means views change
        // only when busy flips, not on every state.
        presenter.stateSubject
            .map { it.findAccountInProgress || it.setEmailInProgress }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { inProgress ->
                    setBackEnabled(!inProgress)

                    binding!!.findAccountButton.setInProgress(inProgress)
                    binding!!.selectAccountButton.setInProgress(inProgress)
                    binding!!.createAccountButton.setInProgress(inProgress)
                    binding!!.search.isEnabled = !inProgress

                    // A busy screen loses its menu; the empty-menu check keeps the menu from being
                    // set up twice when onStart runs again while the toolbar still holds it.
                    if (inProgress) {
                        binding!!.toolbar.menu.clear()
                    } else if (binding!!.toolbar.menu.size() == 0) {
                        binding!!.toolbar.setup(
                                2,
                                menuId = R.menu.create_rx_menu,
                                menuNavigation = FindAccountCompletionAction(this),
                                cancelNavigation = CancelRxSelectionHandler(this)
                        )
                    }
                }
                .addTo(viewDisposables)

        // Outside CREATE, the find button needs a valid email and no positive match yet. For
        // example, CHANGE with a valid email and foundMatch null shows it; once foundMatch is true
        // it hides.
        presenter.stateSubject
            .map {
                        it.findAccountType != FindAccountType.CREATE &&
                                it.isEmailValid() &&
                                it.foundMatch != true
                    }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    binding!!.findAccountButton.visible(it)
                }
                .addTo(viewDisposables)

        // Outside CREATE, creating is offered only after a finished search found nothing and a
        // matchEmail exists; in CREATE it follows email validity alone. For example, FIND with
        // foundMatch false and matchEmail set shows the button.
        presenter.stateSubject
            .map {
                        if (it.findAccountType != FindAccountType.CREATE) {
                            !it.findAccountInProgress &&
                                    it.foundMatch == false &&
                                    it.matchEmail != null
                        } else {
                            it.isEmailValid()
                        }
                    }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    binding!!.createAccountButton.visible(it)
                }
                .addTo(viewDisposables)

        // The success box and the select button show together only for a positive match whose text
        // has not changed since; an edit that sets textChanged hides both.
        presenter.stateSubject
            .map { myState ->
                        myState.findAccountType != FindAccountType.CREATE &&
                                !myState.textChanged &&
                                myState.foundMatch == true
                    }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    binding!!.successContainer.visible(it)
                    binding!!.selectAccountButton.visible(it)
                }
                .addTo(viewDisposables)

        // The filter ensures matchEmail is non-null before the !! in map, and distinctUntilChanged
        // skips rewriting the same email.
        presenter.stateSubject
            .filter { it.matchEmail != null }
            .map { it.matchEmail!! }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                binding!!.matchEmail.text = it
            }
            .addTo(viewDisposables)

        // withLatestFrom drops clicks made before any state with a matchEmail has arrived, and
        // passes on only the state; only CHANGE opens the connection dialog here.
        binding!!.selectAccountButton
                .clicks()
                .withLatestFrom(
                            presenter.stateSubject.filter {
                                it.matchEmail != null
                            },
                            { _, myState -> myState }
                    )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { myState ->
                    if (myState.findAccountType == FindAccountType.CHANGE) {
                        val builder = MaterialAlertDialogBuilder(requireContext())
                        builder.setTitle(R.string.confirm_account_connection)

                        val message = getString(
                                R.string.confirm_account_connection_message,
                                myState.matchEmail!!
                        )

                        val spanText = SpannableString(message)
                        // The span starts at the first occurrence of matchEmail in the formatted
                        // message and ends after its length, so only the email part is styled.
                        spanText.setSpan(
                                requireContext(),
                                spanText.indexOf(myState.matchEmail!!),
                                spanText.indexOf(myState.matchEmail!!) + myState.matchEmail!!.length
                         )
                        builder.setMessage(spanText)

                        builder.setPositiveButton(
                                R.string.yes_connect,
                                confirmListener@ FindAccountConfirmListener(this)
                        )
                        builder.setNegativeButton(R.string.no, DismissClickListener)
                        // Not cancelable, so the dialog closes only through its two buttons, not
                        // by back press or an outside tap.
                        builder.setCancelable(false)
                        builder.show()
                    }
                }
                .addTo(viewDisposables)

        // The matchEmail!! in the non-CREATE branch relies on this button showing there only when
        // matchEmail is non-null, as set up in the visibility mapping above.
        binding!!.createAccountButton
                .clicks()
                .withLatestFrom(presenter.stateSubject,
                        { _, myState -> myState })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { myState ->
                    if (myState.findAccountType == FindAccountType.CREATE) {
                        // In CREATE mode the click dialogs nothing and sends the same BackEvent as
                        // the keyboard search action.
                        searchActionRelay.c(BackEvent)
                    } else {
                        val builder = MaterialAlertDialogBuilder(requireContext())
                        builder.setTitle(R.string.confirm_account_creation)

                        val spanText = SpannableString(
                                getString(R.string.confirm_create_account, myState.matchEmail!!)
                        )
                        // The span runs to the end of the text
                        spanText.setSpan(
                                requireContext(),
                                spanText.indexOf(myState.matchEmail!!)
                        )

                        builder.setMessage(spanText)

                        builder.setPositiveButton(
                                R.string.create,
                                retryListener@ FindAccountRetryListener(this)
                        )
                        // Unlike the connection dialog this one keeps the default cancelable
                        // behaviour, so back press also dismisses it.
                        builder.setNegativeButton(R.string.no, CancelClickListener)
                        builder.show()
                    }
                }
                .addTo(viewDisposables)

        // Runs in CREATE mode only; distinctUntilChanged on the pair shows the dialog again when
        // accountAlreadyExists stays false but searchText changes. A null flag hides the label and
        // opens no dialog.
        presenter.stateSubject
                .filter { it.findAccountType == FindAccountType.CREATE }
                .map { Pair(it.accountAlreadyExists, it.searchText) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    val accountExists = it.first
                    val searchText = it.second

                    binding!!.accountAlreadyExists.visible(accountExists == true)
                    if (accountExists == false) {
                        val builder = MaterialAlertDialogBuilder(requireContext())
                        builder.setTitle(R.string.confirm_account_creation)

                        val spanText =
                                SpannableString(getString(R.string.confirm_create_account, searchText))
                        spanText.setSpan(requireContext(), spanText.indexOf(searchText))
                        builder.setMessage(spanText)

                        builder.setPositiveButton(
                                R.string.create,
                                secondaryListener@ FindAccountSecondaryListener(this)
                        )
                        builder.setNegativeButton(R.string.no, IgnoreClickListener)
                        builder.show()
                    }
                }
                .addTo(viewDisposables)

        // The key is only whether error is null, so an item passes when that flips. For example,
        // null then E1 shows E1, E1 then E2 shows nothing, and E2, null, E3 shows E3. The first
        // state always passes, so an error present at attach is shown.
        presenter.stateSubject
            .distinctUntilChanged { state -> state.error == null }
            .filter { it.error != null }
            .map { it.error!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showError(it)
            }
            .addTo(viewDisposables)

        // take(1) makes sure the success navigation runs once. The customerId is written to the
        // rxSelectPetFragment entry before the pop.
        presenter.stateSubject
                .filter { it.setEmailSuccess }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openPage("FindChewyAccountFragmentPresenter")
                    val controller = navController
                    // getBackStackEntry throws if rxSelectPetFragment is not on the back stack, so
                    // this path needs that destination below the screen.
                    controller.getBackStackEntry(R.id.rxSelectPetFragment).savedStateHandle.set(
                            getString(R.string.customerId),
                            it.customerId
                    )
                    // Passing false keeps rxSelectPetFragment and pops only the entries above it,
                    // leaving it on top to read the customerId.
                    controller.popBackStack(R.id.rxSelectPetFragment, false)
                }
                .addTo(viewDisposables)

        observeMainEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The keyboard is hidden before the page call that follows.
                    this.hideKeyboard()
                    openPage("FindChewyAccountFragmentPresenter")
                }
                .addTo(viewDisposables)
    }

    override fun onStop() {
        super.onStop()

        // Paired with attach in onStart, so each start and stop cycle attaches and detaches once.
        presenter.detach()
    }

    /**
     * The arguments must carry a FindAccountType and non-null clientId and fullName; a missing one
     * fails the cast or the !! here, while email may be null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val findAccountType =
                requireArguments().getSerializable(getString(R.string.findAccountType))
            as FindAccountType
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))
        val fullName = requireArguments().getString(getString(R.string.fullName))!!

        val activityComponent = getActivityComponent(requireContext())
        val args = FindAccountArgs(
            findAccountType, clientId, email, fullName
        )

        // Dependencies of the base fragment
        session = activityComponent.session
        preferences = activityComponent.preferences
        errorReporter = activityComponent.errorReporter
        orderRepository = activityComponent.orderRepository
        analytics = activityComponent.analytics
        featureFlags = activityComponent.featureFlags

        // The presenter is looked up under the same fixed key used with openPage, and the result
        // is cast to this screen's presenter type.
        presenter = activityComponent.mainActivity.getOrCreatePresenter(
            "FindChewyAccountFragmentPresenter",
            FindAccountStateProvider(
                args,
                activityComponent.orderRepository
            )
        ) as FindChewyAccountFragmentPresenter
    }

    /**
     * Merges five sources into one stream. skipInitialValue drops the text already in the field at
     * subscription, so only edits send SearchTextChangedEvent, and find button clicks are sent as
     * BackEvent. binding!! requires the view to exist when this is called.
     */
    override fun observeState(): Observable<UiEvent> {
        return Observable.mergeArray<UiEvent>(
                binding!!.search.textChanges()
                            .skipInitialValue()
                            .map {
                                SearchTextChangedEvent(it.toString())
                            },
                binding!!.findAccountButton
                            .clicks()
                            .map { BackEvent },
                dismissEvents.toObservable(),
                searchActionRelay.toObservable(), selectActionRelay.toObservable()
        )
    }

    companion object {
        const val UNSET_FLAG = 0
    }
}

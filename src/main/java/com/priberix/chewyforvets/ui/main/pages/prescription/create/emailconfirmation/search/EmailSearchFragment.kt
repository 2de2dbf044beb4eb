/*
 * Runs the email search step: the user types an email, the presenter's state reports whether a
 * search is running, whether the text is a valid email and whether an account matched, and a
 * connect click moves on to the account screen. onViewCreated reads the arguments and gets the
 * presenter, and onCreateView builds the binding. onStart attaches the presenter and subscribes
 * view updates to its state, handing each observer to disposables. User input returns to the
 * presenter through observeState. onStop detaches the presenter, and an exit event releases it
 * under the same key it was created with.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.emailconfirmation.search

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.navigation.NavOptions
import app.base.BaseFragment
import base.ComponentLocator
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.setBigButtonText
import databinding.EmailSearchFragmentBinding
import nav.NavHelpers
import presenter.PresenterView
import presenter.UiEvent
import text.SpanHelpers
import util.ToolbarScrollHelpers
import util.ViewHelpers

class EmailSearchFragment : BaseFragment(), PresenterView<EmailSearchState> {

    // <editor-fold desc="Presenter">
    private lateinit var presenter: EmailSearchFragmentPresenter
    // </editor-fold>

    private var isCreateRx = false

    private var _binding: EmailSearchFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since onDestroyView sets _binding
     * back to null.
     */
    private val binding: EmailSearchFragmentBinding get() = _binding!!

    /**
     * Receives SearchEvent.None from the keyboard search action in initSearchBar and is one of the
     * four sources returned by observeState.
     */
    private val eventProcessor = xi.c_2<SearchEvent.None>()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): View {
        _binding = inflate(parent, inflater)
        initMenu(binding.toolbar, R.menu.create_rx_menu) { closeScreen() }
        initSearchBar(binding.search)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // presenter is lateinit and is assigned in onViewCreated, which the fragment lifecycle
        // runs before onStart, so it is set by this point.
        presenter.attach(this)

        val scrollView = binding.scrollView
        val scrolledChanges = ToolbarScrollHelpers.scrolledChanges(scrollView, "binding.scrollView", scrollView)
            .C(di.b_2.a())
        val scrolledObserver = ti.c_2(hi.e<Boolean> { scrolled ->
            ToolbarScrollHelpers.applyScrolled(binding.toolbar, "binding.toolbar", scrolled, "it")
        })
        scrolledChanges.H(scrolledObserver)
        disposables.c(scrolledObserver)

        val searchTextChanges = ni.m0_2(ni.y_2(presenter.state, EmailMapper)).C(di.b_2.a())
        val searchTextObserver = ti.c_2(hi.e<String> { searchText ->
            binding.search.setText(searchText)
        })
        searchTextChanges.H(searchTextObserver)
        disposables.c(searchTextObserver)

        val progressChanges = ni.y_2(presenter.state, EmailValidityMapper).n().C(di.b_2.a())
        val progressObserver = ti.c_2(hi.e<Pair<Boolean, Boolean>> { (inProgress, isValidEmail) ->
            binding.toolbar.setOnMenuItemClickListener {
                if (!inProgress) {
                    closeScreen()
                }
                true
            }
            val enabled = !inProgress
            setControlsEnabled(enabled)
            binding.connectButton.isEnabled = enabled
            binding.search.isEnabled = enabled
            ViewHelpers.setVisible(binding.searchProgressBar, inProgress, View.GONE)
            ViewHelpers.setVisible(binding.searchIcon, !inProgress && isValidEmail, View.GONE)
        })
        progressChanges.H(progressObserver)
        disposables.c(progressObserver)

        val hasStatusChanges = ni.y_2(presenter.state, HasStatusMapper).n().C(di.b_2.a())
        val hasStatusObserver = ti.c_2(hi.e<Boolean> { hasStatus ->
            p0_2.j(hasStatus, "it", binding.connectButton)
        })
        hasStatusChanges.H(hasStatusObserver)
        disposables.c(hasStatusObserver)

        // The !! in StatusEmailPairMapper relies on HasStatusGate being true only when foundMatch
        // is non-null.
        val statusChanges = ni.y_2(ni.n(presenter.state, HasStatusGate), StatusEmailPairMapper).n()
            .C(di.b_2.a())
        val statusObserver = ti.c_2(hi.e<Pair<Boolean, String>> { (foundMatch, searchText) ->
            ViewHelpers.setVisible(binding.accountFound, foundMatch, View.GONE)
            ViewHelpers.setVisible(binding.noMatchContainer, !foundMatch, View.GONE)
            if (!foundMatch) {
                val emailText = SpannableString(searchText)
                SpanHelpers.applyStyle(emailText, requireContext(), 0, 6)
                binding.createNewAccountText.text = TextUtils.expandTemplate(
                    requireContext().getString(R.string.use_email_to_create_account),
                    emailText
                )
            }
            binding.connectButton.setBigButtonText(
                getString(if (foundMatch) R.string.connect_account else R.string.create_new_account)
            )
        })
        statusChanges.H(statusObserver)
        disposables.c(statusObserver)

        // Each connect click is paired with the latest state that has a search result
        val connectButton = binding.connectButton
        val connectClicks = p0_2.c(connectButton, "binding.connectButton", connectButton)
        val submitChanges = connectClicks.M(ni.n(presenter.state, HasStatusFilter), StatusCombiner)
            .C(di.b_2.a())
        val submitObserver = ti.c_2(hi.e<EmailSearchState> { searchState ->
            val controller = navController()
            val bundle = Bundle()
            bundle.putString(getString(R.string.clientId), searchState.clientId)
            // A matched account sends its stored email. Otherwise the typed search text is sent.
            bundle.putString(
                getString(R.string.email),
                if (searchState.foundMatch == true) searchState.email else searchState.searchText
            )
            bundle.putString(getString(R.string.fullName), searchState.fullName)
            bundle.putBoolean(getString(R.string.isCreatingAccount), searchState.foundMatch == false)
            bundle.putBoolean(getString(R.string.isCreateRx), isCreateRx)
            controller.navigate(
                R.id.emailCreateAccountFragment,
                bundle,
                NavHelpers.buildOptions(NavOptions.Builder(), null, 3)
            )
        })
        submitChanges.H(submitObserver)
        disposables.c(submitObserver)

        // The !! in ErrorExtractor relies on HasErrorFilter being true only for a non-null error.
        val errorChanges = ni.y_2(ni.n(ni.i_2(presenter.state, ErrorMapper), HasErrorFilter), ErrorExtractor)
            .C(di.b_2.a())
        val errorObserver = ti.c_2(hi.e<Throwable> { error ->
            showError(error)
        })
        errorChanges.H(errorObserver)
        disposables.c(errorObserver)

        val exitChanges = exitEvents().C(di.b_2.a())
        val exitObserver = ti.c_2(hi.e<Any> {
            // This key must match the one passed to getOrCreatePresenter in onViewCreated.
            releasePresenter("EmailSearchFragmentPresenter")
        })
        exitChanges.H(exitObserver)
        disposables.c(exitObserver)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the attach call in onStart.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCreateRx = requireArguments().getBoolean(
            getString(R.string.isCreateRx), false
        )
        // Each of these three arguments is required, and a missing one throws on !!.
        val clientId = requireArguments().getString(getString(R.string.clientId))!!
        val email = requireArguments().getString(getString(R.string.email))!!
        val fullName = requireArguments().getString(getString(R.string.fullName))!!
        val component = ComponentLocator.get(requireContext())
        val initialArgs = EmailSearchArgs(clientId, email, fullName)

        // These fields are filled from the component before the presenter is obtained.
        analyticsTracker = component.getAnalyticsTracker()
        resourceProvider = component.getResourceProvider()
        sessionManager = component.getSessionManager()
        orderFacade = component.getOrderRepository()
        preferenceStore = component.getPreferenceStore()
        errorHandler = component.getErrorHandler()

        // The result is cast with as, so a different object stored under this key throws
        // ClassCastException.
        presenter = component.getMainActivity().getOrCreatePresenter(
            "EmailSearchFragmentPresenter",
            EmailSearchProvider(initialArgs, component.getOrderRepository())
        ) as EmailSearchFragmentPresenter
    }

    override fun observeState(): ei.e<UiEvent> {
        // Text edits become TextChanged events, and search icon clicks become SearchEvent.None,
        // the same event the keyboard search action sends.
        val searchTextChanged = ni.y_2(gh.e(binding.search).c(), SearchTextMapper)
        val searchIconClicked = ni.y_2(fh.a_2(binding.searchIcon).c(), SubmitEventMapper)
        val dismissEvent = this.dismissEvents

        return ei.e.B<UiEvent>(
            searchTextChanged,
            searchIconClicked,
            dismissEvent,
            this.eventProcessor
        )
    }

    private fun initMenu(toolbar: Toolbar, menuItem: Int, onClose: () -> Unit) {
        ViewHelpers.setupToolbar(toolbar, 2, null, menuItem, onClose, null, 18)
    }

    private fun inflate(
        parent: ViewGroup?,
        inflater: LayoutInflater
    ): EmailSearchFragmentBinding {
        return EmailSearchFragmentBinding.inflate(inflater, parent, false)
    }

    private fun initSearchBar(cardView: EditText) {
        cardView.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                eventProcessor.c(SearchEvent.None)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }
}

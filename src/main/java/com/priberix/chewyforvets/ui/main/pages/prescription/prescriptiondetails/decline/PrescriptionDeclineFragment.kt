/*
 * Runs the screen where a vet declines a prescription by picking a reason from a bottom sheet,
 * optionally typing notes and submitting. onCreateView builds the binding, reads ids from the
 * arguments and wires the reason sheet and keyboard action. onViewCreated then fetches a presenter
 * from the activity, onStart attaches it and subscribes, and onStop detaches it, so the presenter
 * is set before any state is observed. State from presenter.stateSubject drives progress, the
 * reason label, button enablement and input locking, while observeState supplies reason, note and
 * submit events; a successful state logs analytics and navigates according to the current graph.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails.decline

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.p0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.p_2
import app.base.BaseFragment
import app.prescription.decline.*
import androidx.lifecycle.*
import androidx.navigation.*
import base.getActivityComponent
import binding.PrescriptionDeclineBinding
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.view.BigButtonView
import di.b_2
import data.display.DisplayItem
import app.draftorder.approval.DraftOrderQueryMapper
import hi.f_2
import hi.g_2
import ni.e0_2
import ni.i_2
import ni.m0_2
import ni.n
import ni.y_2
import app.mapper3.r_2
import presenter.PresenterView
import presenter.UiEvent
import ti.c_2
import util.setVisible
import util.setupToolbar

class PrescriptionDeclineFragment: BaseFragment(), PresenterView<PrescriptionDeclineState> {

    /**
     * Assigned in onViewCreated, so it can be read only from onStart onward; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PrescriptionDeclineFragmentPresenter
    /**
     * Created in onCreateView; onStart fills its adapter and observeState reads its reasonRelay,
     * so both depend on the view having been created.
     */
    private lateinit var reasonBottomSheet: DeclineReasonDialog
    /**
     * Null before onCreateView and after onDestroyView; the observers and observeState dereference
     * it with !!, so they must only run while the view exists.
     */
    private var binding: PrescriptionDeclineBinding? = null
    /**
     * These ids stay empty strings when their arguments are missing and are sent as they are in
     * DeclinedPrescriptionEvent.
     */
    private var vetId: String = ""
    private var rxId: String = ""
    private var rxNumber: String? = null
    private var orderId: String = ""
    private var orderNumber: String? = null
    private var clientId: String = ""
    /**
     * Receives a DismissEvent whenever the notes field reports IME_ACTION_DONE; observeState
     * includes it among the event sources.
     */
    private val editorActions = xi.c_2<PrescriptionDeclineEvent.DismissEvent>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.prescription_decline_fragment, container, false)
        // Looks up every view of the layout; the id looked up last is the one reported when a view is missing
        var missingId = R.id.notes
        val bindingLocal = run {
            missingId = R.id.notes
            val notes: EditText = r_2.m(rootView, R.id.notes) ?: return@run null
            missingId = R.id.notes_container
            // notes_container, reason_container and title are only required to exist; none of them
            // is passed into the binding.
            r_2.m<CardView>(rootView, R.id.notes_container) ?: return@run null
            missingId = R.id.progress_bar
            val progressBar: ProgressBar = r_2.m(rootView, R.id.progress_bar) ?: return@run null
            missingId = R.id.reason
            val reason: TextView = r_2.m(rootView, R.id.reason) ?: return@run null
            missingId = R.id.reason_click_container
            val reasonClickContainer: LinearLayout = r_2.m(rootView, R.id.reason_click_container) ?: return@run null
            missingId = R.id.reason_container
            r_2.m<CardView>(rootView, R.id.reason_container) ?: return@run null
            missingId = R.id.scroll_view
            val scrollView: ScrollView = r_2.m(rootView, R.id.scroll_view) ?: return@run null
            missingId = R.id.submit_button
            val submitButton: BigButtonView = r_2.m(rootView, R.id.submit_button) ?: return@run null
            missingId = R.id.title
            r_2.m<TextView>(rootView, R.id.title) ?: return@run null
            missingId = R.id.toolbar
            val toolbar: Toolbar = r_2.m(rootView, R.id.toolbar) ?: return@run null
            PrescriptionDeclineBinding(
                rootView as ConstraintLayout,
                notes,
                progressBar,
                reason,
                reasonClickContainer,
                scrollView,
                submitButton,
                toolbar
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
        )
        binding = bindingLocal

        // A missing rxNumber argument aborts view creation with an exception, while the ids below
        // fall back to empty strings or null. Bundle keys are the string resources' text, so the
        // caller must use the same resources.
        rxNumber = requireArguments().getString(getString(R.string.rxNumber)) ?: throw Exception("Rx Request number cannot be null")
        vetId = requireArguments().getString(getString(R.string.vetId)) ?: ""
        rxId = requireArguments().getString(getString(R.string.rxId)) ?: ""
        rxNumber = requireArguments().getString(getString(R.string.rxNumber))
        orderId = requireArguments().getString(getString(R.string.orderId)) ?: ""
        orderNumber = requireArguments().getString(getString(R.string.orderNumber))
        clientId = requireArguments().getString(getString(R.string.clientId)) ?: ""

        setupToolbar(
            bindingLocal.toolbar,
            2,
            null,
            null,
            { navigateBack() },
            null
        )

        // Built on each view creation, so a recreated view gets a fresh sheet and adapter.
        reasonBottomSheet = DeclineReasonDialog(requireContext())

        // The item chosen in the sheet reaches the presenter through reasonRelay in observeState.
        bindingLocal.reasonClickContainer.setOnClickListener {
            reasonBottomSheet.dialog.show()
        }

        // Only IME_ACTION_DONE is consumed by returning true; any other action returns false so
        // the default editor handling still runs.
        bindingLocal.notes.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                editorActions.c(PrescriptionDeclineEvent.DismissEvent)
                handled = true
            }
            handled
        })

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state observers use binding!!, so any of them firing after this line would throw.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)

        // The scroll view is shown only once a non-empty reason list arrives; notifyDataSetChanged
        // rebinds the whole sheet list.
        val reasonsObserver = c_2<List<DisplayItem>> { reasons ->
            binding!!.scrollView.setVisible(true, View.GONE)
            reasonBottomSheet.adapter.reasons = reasons
            reasonBottomSheet.adapter.notifyDataSetChanged()
        }
        // ReasonsExtractor uses !!, so it throws on a state whose declineReasons is null;
        // ReasonsNotEmptyFilter is false for exactly those states, and for empty lists, and is
        // composed with it here.
        y_2(n(presenter.stateSubject, ReasonsNotEmptyFilter), ReasonsExtractor)
            .n()
            .C(b_2.a())
            .H(reasonsObserver)
        viewDisposables.c(reasonsObserver)

        // The progress bar follows fetchCodesInProgress through SubmitStateSelector, not
        // submitInProgress; the submit button's own progress is driven further down.
        val loadingObserver = c_2<Boolean> { loading ->
            binding!!.progressBar.setVisible(loading, View.GONE)
        }
        y_2(presenter.stateSubject, SubmitStateSelector).n().C(b_2.a())
            .H(loadingObserver)
        viewDisposables.c(loadingObserver)

        val reasonObserver = c_2<DisplayItem> { reason ->
            binding!!.reason.text = reason.label
        }
        y_2(n(presenter.stateSubject, ReasonPresentFilter), ReasonExtractor)
            .n()
            .C(b_2.a())
            .H(reasonObserver)
        viewDisposables.c(reasonObserver)

        // Submit is enabled only when a reason is selected: a state with selectedReason null
        // yields false and disables the button even if notes were typed.
        val submitEnabledObserver = c_2<Boolean> {
            binding!!.submitButton.isEnabled = it
        }
        y_2(presenter.stateSubject, ReasonPresentMapper).n()
            .C(b_2.a())
            .H(submitEnabledObserver)
        viewDisposables.c(submitEnabledObserver)

        // While submitInProgress is true, back navigation, the reason picker and the notes field
        // are disabled so inputs cannot change mid-request; all are re-enabled when it turns
        // false.
        val inProgressObserver = c_2<Boolean> { inProgress ->
            binding!!.submitButton.inProgress = inProgress
            isBackEnabled = !inProgress
            binding!!.reasonClickContainer.isEnabled = !inProgress
            binding!!.notes.isEnabled = !inProgress
        }
        y_2(presenter.stateSubject, SubmitInProgressSelector).n()
            .C(b_2.a())
            .H(inProgressObserver)
        viewDisposables.c(inProgressObserver)

        // On a state with success true, the decline is logged with all six ids, empty or null
        // where arguments were absent, before navigating.
        val successObserver = c_2<PrescriptionDeclineState> {
            analyticsManager.logEvent(
                AnalyticsEvent.DeclinedPrescriptionEvent(
                    rxId,
                    rxNumber,
                    orderId,
                    orderNumber,
                    clientId,
                    vetId
                )
            )

            // The branch is chosen by comparing R.id.prescriptions_graph, then
            // R.id.prescriptions_graph_details, with the id read from findNavController().g(); any
            // other id takes the order details branch.
            if (R.id.prescriptions_graph == findNavController().g().i) {
                findNavController().c(R.id.prescriptionsFragment)
                    .b().apply {
                        // Both flags are set to true under keys taken from string resources, so
                        // the receiving screen must read the same keys.
                        e(getString(R.string.refreshOrder), true)
                        e(getString(R.string.prescriptionDeclined), true)
                    }
                findNavController().m(R.id.prescriptionsFragment, false)
            } else if (R.id.prescriptions_graph_details == findNavController().g().i) {
                // Replaces the whole graph with the empty state screen
                findNavController().j(R.id.emptyStateFragment, Bundle().apply {
                    // The empty state screen gets isPrescriptionEmptyState set to true as its only
                    // argument.
                    putBoolean(getString(R.string.isPrescriptionEmptyState), true)
                }, p_2(false, findNavController().g().i, true, -1, -1, -1, -1))
            } else {
                // Order details receives only refreshOrder; prescriptionDeclined is set only in
                // the prescriptions_graph branch.
                findNavController().c(R.id.orderDetailsFragment)
                    .b().apply {
                        e(getString(R.string.refreshOrder), true)
                    }
                findNavController().m(R.id.orderDetailsFragment, false)
            }
        }
        m0_2(n(presenter.stateSubject, SuccessFilter))
            .C(b_2.a())
            .H(successObserver)
        viewDisposables.c(successObserver)

        // ErrorExtractor's !! relies on ErrorPresentFilter, composed with it, admitting only
        // states with a non-null error.
        val errorObserver = c_2<Throwable> {
            showAlert(it.message)
        }
        y_2(n(i_2(presenter.stateSubject, ErrorSelector), ErrorPresentFilter), ErrorExtractor)
            .C(b_2.a())
            .H(errorObserver)
        viewDisposables.c(errorObserver)

        // Runs for states with kickOutBecauseNoCode set, separately from the success path.
        val completedObserver = c_2<PrescriptionDeclineState> {
            findNavController().l()
        }
        m0_2(n(presenter.stateSubject, CompletedFilter))
            .C(b_2.a())
            .H(completedObserver)
        viewDisposables.c(completedObserver)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach in onStart, so presenter updates reach this view only between onStart
        // and onStop.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike onCreateView, a missing rxId here throws instead of defaulting to empty, because
        // the presenter key is built from it.
        val rxId = requireArguments().getString(getString(R.string.rxId)) ?: throw Exception("Rx Request id cannot be null")
        val component = getActivityComponent(requireContext())
        val presenterQuery = DraftOrderQueryMapper(rxId)
        orderManager = component.notificationManager
        preferencesManager = component.preferences
        sessionManager = component.cartRepository
        userManager = component.orderRepository
        practiceManager = component.practiceUseCase
        analyticsManager = component.analytics
        val mainActivity = component.mainActivity
        // The key joins a fixed prefix with presenterQuery.query, so different prescriptions use
        // different keys; the cast throws ClassCastException if the returned object has another
        // type.
        presenter = mainActivity.getOrCreatePresenter(
            "RxDeclineFragmentPresenter${presenterQuery.query}",
            DeclineViewModelProvider(presenterQuery, component.notificationManager)
        ) as PrescriptionDeclineFragmentPresenter
    }

    /**
     * Reads binding!! and reasonBottomSheet when called, so it must run after onCreateView and
     * before onDestroyView.
     */
    override fun observeState(): ei.e<UiEvent> {
        // Each picked DisplayItem becomes a SelectedReasonChangedEvent through
        // ReasonSelectionMapper.
        val reasonSelections = y_2(e0_2(reasonBottomSheet.reasonRelay), ReasonSelectionMapper)
        // Note text changes become NoteChangedEvent carrying the text as a String.
        val noteChanges = y_2(gh.e(binding!!.notes).c(), NotesToTextMapper)
        val submitButton = binding!!.submitButton
        // Submit clicks go through ClickToActionMapper, which yields DismissEvent, the same event
        // the Done key emits.
        val submitClicks = y_2(p0_2.c(submitButton, "binding.submitButton", submitButton), ClickToActionMapper)
        // The result combines five sources: reason picks, note changes, submit clicks, the
        // inherited dismissEvents and editorActions.
        return ei.e.B(
            reasonSelections,
            noteChanges,
            submitClicks,
            dismissEvents,
            editorActions
        )
    }

    object SubmitInProgressSelector : f_2<PrescriptionDeclineState, Boolean> {
        override fun c(it: PrescriptionDeclineState) = it.submitInProgress
    }

    object ReasonsNotEmptyFilter : g_2<PrescriptionDeclineState> {
        override fun b(it: PrescriptionDeclineState) = !it.declineReasons.isNullOrEmpty()
    }

    object ReasonsExtractor : f_2<PrescriptionDeclineState, List<DisplayItem>> {
        override fun c(it: PrescriptionDeclineState) = it.declineReasons!!
    }

    object SubmitStateSelector : f_2<PrescriptionDeclineState, Boolean> {
        override fun c(it: PrescriptionDeclineState) = it.fetchCodesInProgress
    }

    object SuccessFilter : g_2<PrescriptionDeclineState> {
        override fun b(it: PrescriptionDeclineState) = it.success
    }

    object CompletedFilter : g_2<PrescriptionDeclineState> {
        override fun b(it: PrescriptionDeclineState) = it.kickOutBecauseNoCode
    }

    object ErrorSelector : f_2<PrescriptionDeclineState, Throwable?> {
        override fun c(it: PrescriptionDeclineState) = it.error
    }

    object ErrorPresentFilter : g_2<PrescriptionDeclineState> {
        override fun b(it: PrescriptionDeclineState) = it.error != null
    }

    object ErrorExtractor : f_2<PrescriptionDeclineState, Throwable> {
        override fun c(it: PrescriptionDeclineState) = it.error!!
    }

    object ReasonPresentFilter : g_2<PrescriptionDeclineState> {
        override fun b(it: PrescriptionDeclineState) = it.selectedReason != null
    }

    /**
     * Like ReasonsExtractor, this throws on a null selectedReason and is paired with
     * ReasonPresentFilter.
     */
    object ReasonExtractor : f_2<PrescriptionDeclineState, DisplayItem> {
        override fun c(it: PrescriptionDeclineState) = it.selectedReason!!
    }

    object ReasonPresentMapper : f_2<PrescriptionDeclineState, Boolean> {
        override fun c(it: PrescriptionDeclineState) = it.selectedReason != null
    }

    object NotesToTextMapper : f_2<CharSequence, PrescriptionDeclineEvent> {
        override fun c(it: CharSequence) = PrescriptionDeclineEvent.NoteChangedEvent(it.toString())
    }

    object ReasonSelectionMapper : f_2<DisplayItem, PrescriptionDeclineEvent> {
        override fun c(it: DisplayItem) = PrescriptionDeclineEvent.SelectedReasonChangedEvent(it)
    }

    /**
     * Every click maps to DismissEvent, whatever the input.
     */
    object ClickToActionMapper : f_2<Unit, PrescriptionDeclineEvent> {
        override fun c(it: Unit) = PrescriptionDeclineEvent.DismissEvent
    }
}

package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.di3.mainActivity
import app.di3.orderFacade
import app.di3.petManager
import app.di3.practiceUseCase
import app.draftorder.DraftOrderEvent
import app.draftorder.DraftOrderViewModel
import app.draftorder.DraftOrderViewModelFactory
import app.draftorder.PrescriptionAddedListener
import app.draftorder.PrescriptionFragmentState
import app.draftorder.PrescriptionSelectedListener
import app.pet2.PetRxSummary
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import navigation.getCurrentBackStackValue
import navigation.removeCurrentBackStackValue
import prescription.ui.ActivePrescriptionView
import prescription.ui.ProductView
import presenter.PresenterView

/**
 * The order's prescriptions step (O6): the pet's active prescriptions, each ticked to refill it on
 * the draft order, and the new lines on the draft (Add opens the product search, a line opens the
 * editor). Save keeps the ticked refills on the draft and, once they are saved, leads on to the
 * recurring delivery where the practice offers it, else to the payment; the menu cancels the draft.
 */
class PrescriptionFragment : BaseFragment(), PresenterView<PrescriptionFragmentState> {
    /** What the rows' listeners post through and navigate from. */
    class NewPrescriptionHandler(val owner: PrescriptionFragment)
    class ActivePrescriptionsHandler(val owner: PrescriptionFragment)

    class EventBus {
        val events: PublishSubject<Any> = PublishSubject.create()
        fun post(event: Any) = events.onNext(event)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /** The key EditScriptFragment hands a written line back under. */
        const val NEWLY_ADDED = "newly_added_prescription"
    }

    val events = EventBus()
    lateinit var presenter: DraftOrderViewModel
    private lateinit var orderId: String
    private var petId: String? = null
    private var root: View? = null
    private var shownActive: List<PetRxSummary>? = null
    private var shownNew: Any? = null
    private val stateDisposables = CompositeDisposable()

    /** Set by Save: the state's completion flags are cleared first, then a set one means saved. */
    private var saving = false
    private var savingCleared = false
    private var lastState: PrescriptionFragmentState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.prescription_fragment, container, false)
        root = view
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.create_order_menu)
        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.cancel_order -> events.post(DraftOrderEvent.EmptyEvent)
                R.id.save_as_draft -> backToOrders()
            }
            true
        }
        view.findViewById<View>(R.id.add_prescription).setOnClickListener {
            navController.navigate(R.id.searchVariantsFragment, Bundle().apply {
                putString(getString(R.string.orderId), orderId)
                putString(getString(R.string.petId), petId)
            })
        }
        view.findViewById<View>(R.id.save_button).setOnClickListener {
            // Refills as the draft already holds them and no new lines: nothing is sent, and the
            // step leads on at once.
            lastState?.takeIf { nothingToSave(it) }?.let { return@setOnClickListener leadOn(it) }
            saving = true
            savingCleared = false
            events.post(DraftOrderEvent.NoOpEvent)
            events.post(DraftOrderEvent.SaveButtonClickedEvent())
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderId = requireArguments().getString(getString(R.string.orderId))!!
        petId = requireArguments().getString(getString(R.string.petId))
        val component = getActivityComponent(requireContext())
        val factory = DraftOrderViewModelFactory(component.petManager, component.orderFacade, component.practiceUseCase)
        presenter = component.mainActivity.getOrCreatePresenter("PrescriptionFragmentPresenter$orderId") { factory() }
            as DraftOrderViewModel
    }

    override fun observeState(): Observable<Any> = events.events

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        stateDisposables.add(Observable.fromPublisher(presenter.stateSubject).observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) })
        // The line the v1 editor wrote, handed back on this step's entry: one of the new lines.
        navController.getCurrentBackStackValue<Pair<DraftOrderLine, VariantSummary>?>(NEWLY_ADDED, null)?.let {
            navController.removeCurrentBackStackValue(NEWLY_ADDED)
            events.post(DraftOrderEvent.NewlyAddedPrescriptionEvent(it))
        }
    }

    override fun onStop() {
        super.onStop()
        stateDisposables.clear()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
        shownActive = null
        shownNew = null
    }

    private fun render(state: PrescriptionFragmentState) {
        lastState = state
        val view = root ?: return
        val active = state.activePrescriptions
        if (active != null && active != shownActive) {
            shownActive = active
            val list = view.findViewById<LinearLayout>(R.id.active_prescriptions)
            list.removeAllViews()
            for (rx in active) {
                // A refill already on the draft shows ticked, with its quantity.
                val selected = state.selectedActivePrescriptions?.firstOrNull { it.variant?.variantId == rx.variant?.variantId }
                val row = selected?.let { rx.copy(quantity = it.quantity, isChecked = true) } ?: rx
                list.addView(ActivePrescriptionView(requireContext(), PrescriptionSelectedListener(ActivePrescriptionsHandler(this)), row))
            }
        }
        view.findViewById<View>(R.id.no_active_prescriptions).visibility =
            if (active.isNullOrEmpty() && !state.fetchInProgress) View.VISIBLE else View.GONE
        val added = state.newPrescriptions
        if (added != shownNew) {
            shownNew = added
            val list = view.findViewById<LinearLayout>(R.id.new_prescriptions)
            list.removeAllViews()
            added?.forEach { list.addView(ProductView(requireContext(), PrescriptionAddedListener(NewPrescriptionHandler(this)), it)) }
        }
        if (state.cancelDraftOrderSuccess) backToOrders()
        else state.error?.let {
            saving = false
            events.post(app.base.Event.EmptyEvent)
            showAlert(it.message)
        }
        if (saving) leadOnWhenSaved(state)
    }

    /**
     * The refills saved (idle) or the new lines kept (saveSelectedScriptsSuccess), after Save cleared
     * both: on to the recurring delivery when the practice offers it, else to the payment.
     */
    private fun leadOnWhenSaved(state: PrescriptionFragmentState) {
        val saved = state.idle || state.saveSelectedScriptsSuccess
        if (!saved) {
            savingCleared = true
            return
        }
        if (!savingCleared || state.fetchInProgress || state.error != null) return
        saving = false
        events.post(DraftOrderEvent.NoOpEvent)
        leadOn(state)
    }

    private fun leadOn(state: PrescriptionFragmentState) {
        val next = if (state.offerMivelia == true) R.id.configureMiveliaFragment else R.id.takePaymentFragment
        navController.navigate(next, Bundle().apply { putString(getString(R.string.orderId), orderId) })
    }

    /**
     * The merge of the ticked refills into the draft's (by variant and quantity) would send nothing,
     * and the draft holds refills (an order with no line does not lead on).
     */
    private fun nothingToSave(state: PrescriptionFragmentState): Boolean {
        val ticked = state.selectedActivePrescriptions ?: return false
        val held = state.draftOrder?.selectedActivePrescriptions.orEmpty()
        return state.newPrescriptions == null && held.isNotEmpty() &&
            ticked.map { it.variant?.variantId to it.quantity }.toSet() == held.map { it.second.variantId to it.first.quantity }.toSet()
    }

    private fun backToOrders() {
        navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle[getString(R.string.refresh)] = true
        navController.popBackStack(R.id.ordersFragment, false)
    }
}

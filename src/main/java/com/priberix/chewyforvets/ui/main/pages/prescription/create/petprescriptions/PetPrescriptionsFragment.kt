/*
 * Shows the new prescriptions being written for one pet and sends the user on to the product
 * search, the review or a cancel. The presenter lives in the main activity's store under
 * "PetPrescriptionsFragmentPresenter", so it outlives the view. It is attached in onStart,
 * detached in onStop, and each state it emits is drawn by render on the main thread. render fills
 * NewPrescriptionsAdapter with the written items followed by the draft lines, and fills a
 * horizontal PrescriptionListAdapter with expired prescriptions. Screen events reach the presenter
 * through eventSubject via observeState.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.petprescriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.base.CancelFlowFragment
import app.base.getActivityComponent
import app.draft.model.PrescriptionItem
import app.prescription.PetPrescriptionsFragmentViewModel
import app.prescription.PetPrescriptionsViewModel
import app.prescription.ConfirmRemovePrescriptionDialog
import app.prescription.EditPrescriptionClickListener
import app.prescription.EditScriptClickListener
import app.prescription.PrescriptionListAdapter
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import prescription.card.ExpiredPrescriptionCard
import prescription.card.PrescriptionSummaryCard
import stock.ProductKind
import ui.ViewVisibility
import app.util.buildSlideOptionsWithDefaults
import com.jakewharton.rxrelay3.PublishRelay
import com.priberix.chewyforvets.R
import extensions.setupToolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import presenter.PresenterView
import presenter.UiEvent

/**
 * The pet's new-prescription list ("Rx summary") of the new-prescription flow: the prescriptions
 * written so far for the pet the flow picked (kept on the draft prescription), the pet's active
 * ones, add (the product search, then the line editor) and continue to the review, where the
 * approver is chosen.
 */
class PetPrescriptionsFragment : CancelFlowFragment(), PresenterView<PetPrescriptionsFragmentViewModel> {

    /** What the list's row listeners need from the screen. */
    interface PrescriptionOwner { val host: PetPrescriptionsFragment }
    /**
     * It has the same shape as PrescriptionOwner, so RowOwner can implement both and one object
     * can serve both kinds of row listener.
     */
    interface ScriptOwner { val host: PetPrescriptionsFragment }

    /** The screen as the rows' listeners take it. */
    class RowOwner(override val host: PetPrescriptionsFragment) : PrescriptionOwner, ScriptOwner

    /**
     * A relay passes each event on only to its current subscribers. observeState wraps it with a
     * BUFFER strategy, so a slow consumer queues events rather than losing them.
     */
    val eventSubject: PublishRelay<UiEvent> = PublishRelay.create()
    /**
     * Assigned in onViewCreated, so onStart and the cancel handler depend on onViewCreated having
     * run first.
     */
    private lateinit var presenter: PetPrescriptionsViewModel
    /**
     * Created with the fragment, not the view, so it keeps its last lists until the next render
     * replaces them.
     */
    private val adapter = NewPrescriptionsAdapter(RowOwner(this))
    /**
     * Built in onCreateView because it needs the display width from resources, which are only
     * reachable once the fragment has a context.
     */
    private lateinit var expiredAdapter: PrescriptionListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pet_prescriptions_fragment, container, false)
        // The menu lambda ends in true, so every item counts as handled, but only cancel_rx opens
        // the cancel dialog.
        view.findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            2, menuIdRes = R.menu.create_rx_menu, backIconClickListener = { navigateBack() },
            menuItemClickListener = { if (it == R.id.cancel_rx) showCancelDialog(); true }
        )
        view.findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // The pet's expired prescriptions, side by side, each card a third of the screen wide.
        expiredAdapter = PrescriptionListAdapter(resources.displayMetrics.widthPixels, object : ExpiredPrescriptionCard.RenewListener {
            // Renew finds the prescription's product in the product search.
            override fun onRenew(variant: VariantSummary) = openSearch(arrayOf(variant.sku))
        })
        view.findViewById<RecyclerView>(R.id.expired_prescriptions).let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = expiredAdapter
        }
        // Add asks for the kind first and then opens the search with that kind and no variant
        // filter.
        view.findViewById<Button>(R.id.add_prescription_button).setOnClickListener { chooseKind() }
        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            navController.navigate(R.id.rxReviewFragment, Bundle().apply {
                // Only the written items go to the review, not the draft lines. They are copied
                // into an ArrayList because putSerializable needs a Serializable object.
                putSerializable(getString(R.string.newPrescriptions), ArrayList(adapter.items))
            }, NavOptions.Builder().buildSlideOptionsWithDefaults())
        }
        return view
    }

    /**
     * Add: the kind of prescription first (standard, compound or vet diet), which the search's
     * title and the line editor's form follow.
     */
    private fun chooseKind() {
        // `which` indexes this array, so its three entries must stay in the same order as the
        // entries of R.array.rx_kinds.
        val kinds = arrayOf(ProductKind.STANDARD, ProductKind.COMPOUND, ProductKind.VET_DIET)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rx_choose_kind)
            .setItems(R.array.rx_kinds) { _, which -> openSearch(null, kinds[which]) }
            .show()
    }

    /** The product search for a new prescription for the pet (only the given variants, if any). */
    private fun openSearch(filterVariants: Array<String>?, kind: ProductKind? = null) {
        // The search always gets createRxFlow = true and this screen's petId. Renew adds one SKU
        // as the filter and no kind; add adds a kind and no filter.
        navController.navigate(R.id.searchVariantsFragment, Bundle().apply {
            putBoolean(getString(R.string.createRxFlow), true)
            if (kind != null) putSerializable(getString(R.string.prescriptionType), kind)
            putString(getString(R.string.petId), requireArguments().getString(getString(R.string.petId)))
            if (filterVariants != null) putStringArray(getString(R.string.filterVariants), filterVariants)
        }, NavOptions.Builder().buildSlideOptionsWithDefaults())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = requireContext().getActivityComponent()
        // The first call builds the presenter from three component services; later calls return
        // the stored one, so the list survives the view being rebuilt.
        presenter = component.getMainActivity().getOrCreatePresenter("PetPrescriptionsFragmentPresenter") {
            PetPrescriptionsViewModel(component.getNotificationManager(), component.getNetworkService(), component.getPetManager())
        } as PetPrescriptionsViewModel
        // A confirmed cancel records the event, removes the stored presenter so the next visit
        // starts empty, and then pops back to prescriptionsFragment while keeping that screen.
        cancelEvents.subscribe {
            analyticsManager.track(AnalyticsEvent.NewRxCanceledEvent)
            component.getMainActivity().removePresenter("PetPrescriptionsFragmentPresenter")
            navController.popBackStack(R.id.prescriptionsFragment, false)
        }.let { disposables.c(it) }
    }

    override fun observeState(): Flowable<UiEvent> = eventSubject.toFlowable(BackpressureStrategy.BUFFER)

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // State is observed on the main thread because render touches views. One subscription is
        // added on each start.
        viewDisposables.add(presenter.stateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) })
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    private fun render(state: PetPrescriptionsFragmentViewModel) {
        // A state can arrive after the view is gone, and then nothing is drawn.
        val root = view ?: return
        root.findViewById<TextView>(R.id.pet_name).text = state.selectedPet?.petSummary?.name.orEmpty()
        root.findViewById<TextView>(R.id.active_prescriptions).text =
            getString(R.string.rx_active_prescriptions, state.activePrescriptions?.size ?: 0)
        adapter.items = state.newPrescriptionItems.orEmpty()
        adapter.lines = state.newPrescriptions.orEmpty()
        // Both lists are replaced whole, so the full list is rebound.
        adapter.notifyDataSetChanged()
        expiredAdapter.prescriptions = state.expiredPrescriptions.orEmpty()
        expiredAdapter.notifyDataSetChanged()
        // Continue needs at least one written item; draft lines alone leave it disabled.
        root.findViewById<Button>(R.id.continue_button).isEnabled = adapter.items.isNotEmpty()
    }

    /**
     * One card a new prescription: the written prescriptions on the draft (a tap edits one in the
     * line editor, the remove icon asks before taking it off), then the draft's new lines (a tap
     * edits one in the v1 editor).
     */
    class NewPrescriptionsAdapter(val owner: RowOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<PrescriptionItem> = emptyList()
        var lines: List<Pair<DraftOrderLine, VariantSummary>> = emptyList()

        /**
         * Written items come first, then draft lines. For example, with 2 items and 3 lines the
         * count is 5, and position 3 shows lines[1].
         */
        override fun getItemCount() = items.size + lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(PrescriptionSummaryCard(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = holder.itemView as PrescriptionSummaryCard
            // Cards are recycled, so each branch sets the remove icon's visibility and the click
            // listener again.
            if (position >= items.size) {
                val line = lines[position - items.size]
                card.setScriptDetails(line)
                card.binding.remove.visibility = View.GONE
                card.setOnClickListener(EditScriptClickListener(line, owner))
                return
            }
            val item = items[position]
            val context = card.context
            with(card.binding) {
                Glide.with(productThumbnail.context).load(item.thumbnailUrl).into(productThumbnail)
                productName.text = item.productName
                quantity.visibility = View.VISIBLE
                quantity.text = context.getString(R.string.quantity, item.quantity.toString())
                // A null refill count counts as 0. Unlimited refills are checked first, so they
                // show as PRN even when a count is set. For example, 3 refills shows the plural
                // for 3, and 0 shows no_refills.
                val refillCount = item.refills ?: 0
                refillsRemaining.text = when {
                    item.unlimitedRefills -> context.getString(R.string.prn_refills)
                    refillCount > 0 -> context.resources.getQuantityString(R.plurals.refills_remaining_count, refillCount, refillCount)
                    else -> context.getString(R.string.no_refills)
                }
                // The expiration is hidden (GONE) when there is no date, and its text is set to
                // empty in that case.
                ViewVisibility.setShown(expiration, item.expirationDate != null, View.GONE)
                expiration.text = item.expirationDate.orEmpty()
                // Price, refills and out-of-stock do not apply to a written prescription, so they
                // are hidden.
                price.visibility = View.GONE
                refills.visibility = View.GONE
                outOfStock.visibility = View.GONE
                remove.visibility = View.VISIBLE
                // A tap builds the confirmation dialog and invokes it.
                remove.setOnClickListener { ConfirmRemovePrescriptionDialog(card, item, owner)() }
            }
            card.setOnClickListener(EditPrescriptionClickListener(item, owner))
        }
    }
}

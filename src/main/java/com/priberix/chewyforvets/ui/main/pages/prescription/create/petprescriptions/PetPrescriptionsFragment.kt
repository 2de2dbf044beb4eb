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
    interface ScriptOwner { val host: PetPrescriptionsFragment }

    val eventSubject: PublishRelay<UiEvent> = PublishRelay.create()
    private lateinit var presenter: PetPrescriptionsViewModel
    private val adapter = NewPrescriptionsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pet_prescriptions_fragment, container, false)
        view.findViewById<Toolbar>(R.id.toolbar).setupToolbar(
            2, menuIdRes = R.menu.create_rx_menu, backIconClickListener = { navigateBack() },
            menuItemClickListener = { if (it == R.id.cancel_rx) showCancelDialog(); true }
        )
        view.findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.findViewById<Button>(R.id.add_prescription_button).setOnClickListener {
            navController.navigate(R.id.searchVariantsFragment, Bundle().apply {
                putBoolean(getString(R.string.createRxFlow), true)
                putString(getString(R.string.petId), requireArguments().getString(getString(R.string.petId)))
            }, NavOptions.Builder().buildSlideOptionsWithDefaults())
        }
        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            navController.navigate(R.id.rxReviewFragment, Bundle().apply {
                putSerializable(getString(R.string.newPrescriptions), ArrayList(adapter.items))
            }, NavOptions.Builder().buildSlideOptionsWithDefaults())
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = requireContext().getActivityComponent()
        presenter = component.getMainActivity().getOrCreatePresenter("PetPrescriptionsFragmentPresenter") {
            PetPrescriptionsViewModel(component.getNotificationManager(), component.getNetworkService(), component.getPetManager())
        } as PetPrescriptionsViewModel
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
        viewDisposables.add(presenter.stateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) })
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    private fun render(state: PetPrescriptionsFragmentViewModel) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.pet_name).text = state.selectedPet?.petSummary?.name.orEmpty()
        root.findViewById<TextView>(R.id.active_prescriptions).text =
            getString(R.string.rx_active_prescriptions, state.activePrescriptions?.size ?: 0)
        adapter.items = state.newPrescriptionItems.orEmpty()
        adapter.notifyDataSetChanged()
        root.findViewById<Button>(R.id.continue_button).isEnabled = adapter.items.isNotEmpty()
    }

    /** One row a new prescription: the product, the quantity and the refills. */
    class NewPrescriptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<PrescriptionItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.simple_text_item_view, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val refills = if (item.unlimitedRefills) "PRN" else (item.refills ?: 0).toString()
            holder.itemView.findViewById<TextView>(R.id.text).text = holder.itemView.context.getString(
                R.string.rx_new_prescription_row, item.productName, item.quantity, refills
            )
        }
    }
}

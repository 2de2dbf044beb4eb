/*
 * Shows the approval choice for one draft order and turns every tap into an event for a presenter
 * kept in the activity's store under a key built from the order id, so a recreated view gets the
 * same presenter back. The presenter reads those events through observeState while attached,
 * between onStart and onStop, and its states come back on the main thread to render. render sets
 * the toggles, vet list and Continue button, then acts on at most one outcome per state: it moves
 * to the next step, returns to the orders list, or shows an error.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di3.accountRepository
import app.di3.mainActivity
import app.di3.orderFacade
import app.di3.practiceUseCase
import base.getActivityComponent
import calvara.StaffListAdapter
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.ZenteLorFragmentBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import presenter.ObservablePresenter
import presenter.PresenterView
import summary.VetSummary
import telvovik.TelvoVikEvent
import zentelor.ZenteLorEvent
import zentelor.ZenteLorFragmentViewModel
import zentelor.ZenteLorViewModel
import zentelor.ZenteLorViewModelFactory

/**
 * The order's approval choice: approve now (the approving vet enters a PIN next) or send the order
 * to a vet, and the vet. Continue keeps the choice on the draft order, then goes to the PIN or to
 * the review; the menu saves the draft or cancels (deletes) it.
 */
class ZenteLorFragment : BaseFragment(), PresenterView<ZenteLorFragmentViewModel> {
    /**
     * Set in onCreateView and cleared in onDestroyView; render returns early while it is null, so
     * a state arriving after the view is gone is dropped.
     */
    private var binding: ZenteLorFragmentBinding? = null
    lateinit var presenter: ZenteLorViewModel
    /**
     * A PublishSubject keeps nothing, so a tap posted while the presenter is not subscribed is
     * lost.
     */
    private val events = PublishSubject.create<Any>()
    private val stateDisposables = CompositeDisposable()
    private lateinit var orderId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZenteLorFragmentBinding.inflate(inflater, container, false)
        val b = binding!!
        b.toolbar.inflateMenu(R.menu.create_order_menu)
        b.toolbar.setNavigationOnClickListener { navigateBack() }
        b.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.cancel_order -> events.onNext(ZenteLorEvent.BackClickedEvent)
                R.id.save_as_draft -> {
                    // Leaves a true refresh flag on the orders back stack entry for that screen to
                    // read, then pops back to it, keeping it on the stack.
                    navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle[getString(R.string.refresh)] = true
                    navController.popBackStack(R.id.ordersFragment, false)
                }
            }
            true
        }
        b.approveNow.setOnClickListener { events.onNext(ZenteLorEvent.ApproveNowToggledEvent) }
        b.sendToVet.setOnClickListener { events.onNext(ZenteLorEvent.SendToVetToggledEvent) }
        b.continueButton.setOnClickListener { events.onNext(ZenteLorEvent.ContinueClickedEvent) }
        b.vets.layoutManager = LinearLayoutManager(requireContext())
        // A tapped staff row becomes the selected vet, summarised by the staff member's id and
        // full name.
        b.vets.adapter = StaffListAdapter { staff -> events.onNext(TelvoVikEvent.VetChanged(VetSummary(staff.id, staff.fullName))) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order id argument is required (!! throws without it); it keys the presenter and is
        // handed on to the next screen.
        orderId = requireArguments().getString(getString(R.string.orderId))!!
        val component = getActivityComponent(requireContext())
        orderManager = component.orderFacade
        userManager = component.accountRepository
        practiceManager = component.practiceUseCase
        val factory = ZenteLorViewModelFactory(component.accountRepository, component.orderFacade, component.practiceUseCase)
        // The key holds the order id, so each order gets its own presenter; the factory runs only
        // when nothing is stored under that key.
        val holder = component.mainActivity.getOrCreatePresenter("ZenteLorFragmentPresenter$orderId") {
            ObservablePresenter.Holder(factory() as ZenteLorViewModel)
        } as ObservablePresenter.Holder
        presenter = holder.presenter as ZenteLorViewModel
    }

    override fun observeState(): Observable<Any> = events

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // onStop clears this subscription before detaching, so no render runs once the screen is
        // stopped.
        stateDisposables.add(presenter.stateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { render(it) })
    }

    override fun onStop() {
        super.onStop()
        stateDisposables.clear()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun render(state: ZenteLorFragmentViewModel) {
        val b = binding ?: return
        b.approveNow.isChecked = state.approveNowSelected
        b.sendToVet.isChecked = state.sendToVetSelected
        // The vet list appears only once one of the two modes is picked.
        b.vets.visibility = if (state.approveNowSelected || state.sendToVetSelected) View.VISIBLE else View.GONE
        (b.vets.adapter as StaffListAdapter).submitList(state.vets?.staff.orEmpty())
        b.selectedVet.text = state.selectedVet?.name.orEmpty()
        // Continue needs both a mode and a vet: with approve now picked but no vet selected, it
        // stays disabled.
        b.continueButton.isEnabled = state.selectedVet != null && (state.approveNowSelected || state.sendToVetSelected)
        b.progressBar.visibility = if (state.fetchVetsInProgress || state.cancelInProgress) View.VISIBLE else View.GONE
        // Every render with advance set would navigate, so the clear event is posted first.
        if (state.advance) {
            events.onNext(ZenteLorEvent.ClearEvent)
            val args = Bundle().apply { putString(getString(R.string.orderId), orderId) }
            // Approve now leads to the PIN step, send to vet to the review; both receive the order
            // id.
            navController.navigate(if (state.approveNowSelected) R.id.approvalPinFragment else R.id.reviewOrderFragment, args)
        } else if (state.cancelDraftOrderSuccess) {
            navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle[getString(R.string.refresh)] = true
            navController.popBackStack(R.id.ordersFragment, false)
        } else if (!state.error.isNullOrEmpty() || !state.fetchVetsError.isNullOrEmpty()) {
            showAlert(state.error ?: state.fetchVetsError)
        }
    }
}

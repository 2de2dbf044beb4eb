package com.priberix.chewyforvets.ui.main.pages.vet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.di3.accountRepository
import app.di3.mainActivity
import app.di3.orderFacade
import app.di3.practiceUseCase
import app.di3.preferenceSettings
import app.di3.sessionManager
import base.getActivityComponent
import calvara.LoadMoreScrollListener
import calvara.StaffListAdapter
import calvara.TelvoVikEvent
import calvara.TelvoVikState
import calvara.TelvoVikViewModel
import com.priberix.chewyforvets.R
import com.priberix.domain.user.dto.details.StaffDetails
import databinding.VetSearchFragmentBinding
import extensions.setVisible
import extensions.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.processors.PublishProcessor
import presenter.PresenterView
import presenter.UiEvent

/**
 * The vet search. Opened with isFiltering, a picked vet becomes the pending list's vet filter;
 * opened with a prescriptionId, the picked vet is assigned to that prescription. Either way the
 * screen closes once the presenter reports the result.
 */
class TelvoVikFragment : BaseFragment(), PresenterView<TelvoVikState> {

    companion object {
        const val PRESENTER_KEY = "TelvoVikFragmentPresenter"
    }

    private lateinit var presenter: TelvoVikViewModel
    private var _binding: VetSearchFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewEvents = PublishProcessor.create<UiEvent>()

    private val adapter = StaffListAdapter { onVetClick(it) }

    private var isFiltering = false

    /**
     * Asks for the next page when the list comes to rest at its end. It is taken off while the
     * list scrolls to the loading row, and LoadMoreScrollListener puts it back.
     */
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                viewEvents.onNext(TelvoVikEvent.FetchFirstPageEvent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh opening starts from a fresh search, not from the last pick.
        if (savedInstanceState == null) {
            openPage(PRESENTER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VetSearchFragmentBinding.inflate(inflater, container, false)
        with(binding.recycler) {
            adapter = this@TelvoVikFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(onScrollListener)
        }
        binding.retryButton.setOnClickListener { viewEvents.onNext(TelvoVikEvent.SearchEvent) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFiltering = arguments?.getBoolean(getString(R.string.isFiltering)) ?: false
        val prescriptionId = arguments?.getString(getString(R.string.prescriptionId)) ?: ""

        with(getActivityComponent(requireContext())) {
            orderManager = orderFacade
            preferencesManager = preferenceSettings
            this@TelvoVikFragment.sessionManager = sessionManager
            userManager = accountRepository
            practiceManager = practiceUseCase
            analyticsManager = getPreferences()

            presenter = mainActivity.getOrCreatePresenter(PRESENTER_KEY) {
                TelvoVikViewModel(prescriptionId, isFiltering, accountRepository, orderFacade)
            } as TelvoVikViewModel
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)

        // The rows: the vets, and a loading row below them while the next page comes.
        disposables.add(
            presenter.stateSubject
                .map<List<Any>> { if (it.fetchMoreProgress) it.vets + StaffListAdapter.LoadingItem else it.vets }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VetsObserver())
        )

        disposables.add(
            presenter.stateSubject
                .map { it.fetchInProgress || it.refreshInProgress }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.progressBar.setVisible(it) }
        )

        disposables.add(
            presenter.stateSubject
                .map { it.error?.let { error -> error.message ?: getString(R.string.vet_search_error) } ?: "" }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.errorContainer.setVisible(it.isNotEmpty())
                    binding.errorMessage.text = it
                }
        )

        // The pick is done once the filter is saved or the vet assigned; an assigned vet is left
        // for the screen below (the prescription details read it as vetAssigned).
        disposables.add(
            presenter.stateSubject
                .filter { it.filteredVet != null || it.assignedVet != null }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    state.assignedVet?.let {
                        navController.previousBackStackEntry?.savedStateHandle?.set(getString(R.string.vetAssigned), it)
                    }
                    navController.popBackStack()
                }
        )

        disposables.add(
            binding.searchField.textChanges()
                .skip(1)
                .map<UiEvent> { TelvoVikEvent.SearchTextChangedEvent(it.toString()) }
                .subscribe { viewEvents.onNext(it) }
        )

        // Typed text below one character fetches nothing, so the first page is asked for here.
        val state = presenter.stateSubject.value
        if (state == null || (state.vets.isEmpty() && state.searchText.isEmpty())) {
            viewEvents.onNext(TelvoVikEvent.SearchEvent)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun observeState(): Flowable<UiEvent> = viewEvents

    private fun onVetClick(vet: StaffDetails) {
        hideKeyboard()
        if (arguments?.getBoolean(getString(R.string.isCreateRx)) == true) {
            // A new prescription's review takes the vet back (nothing is saved here), once it is
            // on screen again and listening.
            val review = navController.previousBackStackEntry ?: return
            val key = getString(R.string.vetAssigned)
            navController.popBackStack()
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                review.savedStateHandle.set(key, summary.VetSummary(vet.id, vet.fullName))
            }
            return
        }
        viewEvents.onNext(
            if (isFiltering) TelvoVikEvent.VetFilterEvent(vet) else TelvoVikEvent.VetAssignedEvent(vet)
        )
    }

    /**
     * Shows the rows. When a loading row is added, the list scrolls down to it with the next-page
     * listener off, so reaching it does not ask for the page again.
     */
    inner class VetsObserver : Consumer<List<Any>> {
        val owner = this@TelvoVikFragment

        override fun accept(vets: List<Any>) {
            adapter.submitList(vets) {
                val recycler = _binding?.recycler ?: return@submitList
                if (vets.contains(StaffListAdapter.LoadingItem)) {
                    recycler.removeOnScrollListener(onScrollListener)
                    val reattach = LoadMoreScrollListener(recycler, this, vets)
                    recycler.addOnScrollListener(reattach)
                    recycler.scrollToPosition(vets.size - 1)
                    // A jump scroll reports no state change, so reattach here when already settled.
                    if (recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        recycler.removeOnScrollListener(reattach)
                        recycler.addOnScrollListener(onScrollListener)
                    }
                }
            }
        }
    }
}

/*
 * Drives the review step of creating a prescription: the user chooses between approving it and
 * sending it to a vet, picks a vet from a bottom sheet or a separate vet screen, then continues.
 * onViewCreated obtains a presenter shared through the main activity and forwards vet results from
 * the vet screen. onResume attaches this view and wires observers to pieces of presenter.states,
 * and views() hands user input back as ViewEvents. A submitted state ends in navigation either to
 * a PIN approval screen or to garreTorFragment.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.review

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.DiffUtil
import app.base.CancelFlowFragment
import base.Injector
import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import databinding.RxReviewFragmentBinding
import diff.VetDiffCallback
import extensions.collapse
import extensions.expand
import extensions.logEvent
import extensions.scrollStates
import extensions.setVisible
import extensions.setup
import extensions.showShadow
import helpers.clearResult
import presenter.PresenterView
import mvp.ViewEvent
import navutils.withSlideAnimations
import products.ProductType
import app.rx.PrescriptionEvent
import rxreview.PrescriptionReviewItemView
import rxreview.ReviewState
import rxreview.RxReviewFragmentPresenter
import rxreview.RxReviewModule
import rxreview.RxReviewPresenterProvider
import rxreview.VetComparator
import rxreview.VetSheet as TelvoVikBottomSheet
import textutils.boldRange
import textutils.formatDate
import textutils.formatLabel
import vetitems.VetListItem
import vets.Vet

/**
 * Renders ReviewState values and supplies the user's input through views(), as
 * PresenterView<ReviewState> requires.
 */
class RxReviewFragment : CancelFlowFragment(), PresenterView<ReviewState> {

    /**
     * Assigned in onViewCreated, which runs before onResume, so the attach call and every state
     * subscription in onResume find it set.
     */
    lateinit var presenter: RxReviewFragmentPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in the observers and
     * in views() relies on running inside that window.
     */
    private var binding: RxReviewFragmentBinding? = null
    /**
     * Created in onCreateView; onResume pushes the vet rows, loading flag and fetch errors into
     * it, and views() reads its selection, search and paging streams.
     */
    private lateinit var selectVetBottomSheet: TelvoVikBottomSheet

    /**
     * Receives a BackEvent from the submit flow in onResume and is one of the sources returned by
     * views().
     */
    private val approveEvents = xi.c_2<PrescriptionEvent.BackEvent>()
    /**
     * Filled from the vet result observed in onViewCreated and also one of the sources returned by
     * views().
     */
    private val sendToVetEvents = xi.c_2<PrescriptionEvent.VetChangedEvent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RxReviewFragmentBinding.inflate(inflater, container, false)

        // Every menu item click reports true, but only cancel_rx opens the cancel dialog.
        binding!!.toolbar.setup(
            2,
            onNavigationClick = { navigateBack() },
            onMenuItemClick = { itemId: Int ->
                if (R.id.cancel_rx == itemId) {
                    showCancelDialog()
                }
                true
            }
        )

        // Both option rows start with the plain chevron visible and the vet chevron hidden.
        binding!!.vetChevron1.setVisible(false)
        binding!!.chevron1.setVisible(true)
        binding!!.vetChevron2.setVisible(false)
        binding!!.chevron2.setVisible(true)

        // Built with the view, so the sheet and its adapter items persist across pause and resume
        // of that view.
        selectVetBottomSheet = TelvoVikBottomSheet(requireContext())

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Attach happens before the subscriptions below and is undone by detach in onPause.
        presenter.attach(this)

        // Toolbar shadow follows the scroll position
        val scrollObserver = ti.c_2(hi.e<Boolean> { scrolled ->
            binding!!.toolbar.showShadow(scrolled)
        })
        binding!!.scrollView.scrollStates().C(di.b_2.a()).H(scrollObserver)
        disposables.c(scrollObserver)

        // Both select-vet rows open the same vet screen, and the bundle flags it with isCreateRx
        // set to true.
        val telvoVikObserver = ti.c_2(hi.e<Unit> {
            val controller = navController
            val bundle = Bundle()
            bundle.putBoolean(getString(R.string.isCreateRx), true)
            controller.navigate(R.id.telvoVikFragment, bundle, NavOptions.Builder().withSlideAnimations())
        })
        ei.e.y(
            fh.a_2(binding!!.approveSelectVetContainerClick).c(),
            fh.a_2(binding!!.sendToVetSelectVetContainerClick).c()
        ).C(di.b_2.a()).H(telvoVikObserver)
        disposables.c(telvoVikObserver)

        // Tied to states whose vet is null: both vet labels are reset to the unassigned text.
        val unassignedObserver = ti.c_2(hi.e<ReviewState> {
            val unassigned = requireContext().getString(R.string.unassigned)
            binding!!.approveSelectedVet.text = unassigned
            binding!!.sendToVetSelectedVet.text = unassigned
        })
        ni.n(presenter.states, hi.g_2<ReviewState> { it.vet == null }).n().C(di.b_2.a()).H(unassignedObserver)
        disposables.c(unassignedObserver)

        // The two options exclude each other on screen: choosing approve expands its own vet row,
        // collapses the send-to-vet row and resets that row's label, and the tracker records the
        // choice.
        val approveObserver = ti.c_2(hi.e<Boolean> { approveSelected ->
            binding!!.approveRadioButton.isChecked = approveSelected
            if (approveSelected) {
                tracker.track(AnalyticsEvent.ApproveRxSelected)
                binding!!.approveSelectVetContainer.expand()
                binding!!.sendToVetSelectVetContainer.collapse()
                binding!!.sendToVetSelectedVet.text = getString(R.string.unassigned)
            } else {
                binding!!.approveSelectVetContainer.collapse()
            }
        })
        ni.y_2(presenter.states, hi.f_2<ReviewState, Boolean> { it.approveSelected }).n().C(di.b_2.a())
            .H(approveObserver)
        disposables.c(approveObserver)

        // Mirror of the approve observer with the roles of the two rows swapped.
        val sendToVetObserver = ti.c_2(hi.e<Boolean> { sendToVetSelected ->
            binding!!.sendToVetRadioButton.isChecked = sendToVetSelected
            if (sendToVetSelected) {
                tracker.track(AnalyticsEvent.SendRxToVetSelected)
                binding!!.sendToVetSelectVetContainer.expand()
                binding!!.approveSelectVetContainer.collapse()
                binding!!.approveSelectedVet.text = getString(R.string.unassigned)
            } else {
                binding!!.sendToVetSelectVetContainer.collapse()
            }
        })
        ni.y_2(presenter.states, hi.f_2<ReviewState, Boolean> { it.sendToVetSelected }).n().C(di.b_2.a())
            .H(sendToVetObserver)
        disposables.c(sendToVetObserver)

        // The sheet's loading indicator follows fetchVetsInProgress.
        val fetchVetsProgressObserver = ti.c_2(hi.e<Boolean> { fetchVetsInProgress ->
            selectVetBottomSheet.setLoading(fetchVetsInProgress)
        })
        ni.y_2(presenter.states, hi.f_2<ReviewState, Boolean> { it.fetchVetsInProgress }).n().C(di.b_2.a())
            .H(fetchVetsProgressObserver)
        disposables.c(fetchVetsProgressObserver)

        // Builds the sheet rows: vets sorted with VetComparator, then a Footer entry when
        // showVetsFooter is set; a null vets list gives no rows. Example: two vets with the footer
        // flag give three rows, the Footer last.
        val vetItems = ni.y_2(presenter.states, hi.f_2<ReviewState, List<Any>> { state ->
            val vetList = state.vets?.items
            if (vetList != null) {
                val items = vetList.sortedWith(VetComparator()).toMutableList<Any>()
                if (state.showVetsFooter) {
                    items.add(VetListItem.Footer)
                }
                items
            } else {
                emptyList()
            }
        }).n()
        // The diff is calculated off the main thread, the result is applied on it
        val vetItemsObserver = ti.c_2(hi.e<Pair<List<Any>, DiffUtil.DiffResult>> { (newItems, diffResult) ->
            selectVetBottomSheet.updateItems(newItems, diffResult)
        })
        // Seeded from what the adapter already holds, then replaced with each new list, so every
        // diff compares the previous list with the next one and the first diff after a resume
        // compares against the adapter's current rows.
        var previousVetItems: List<Any> = selectVetBottomSheet.adapter.items.toList()
        ni.y_2(vetItems, hi.f_2<List<Any>, Pair<List<Any>, DiffUtil.DiffResult>> { newItems ->
            val oldItems = previousVetItems
            previousVetItems = newItems
            val diffResult = DiffUtil.calculateDiff(VetDiffCallback(oldItems, newItems))
            Pair(newItems, diffResult)
        }).J(yi.a_2.b).C(di.b_2.a()).H(vetItemsObserver)
        disposables.c(vetItemsObserver)

        // Tied to states where vet is set; the vet's name is written into whichever option is
        // selected, and a state with neither selected changes no label.
        val vetNameObserver = ti.c_2(hi.e<ReviewState> { state ->
            val vet = state.vet!!
            if (state.approveSelected) {
                binding!!.approveSelectedVet.text = vet.name
            }
            if (state.sendToVetSelected) {
                binding!!.sendToVetSelectedVet.text = vet.name
            }
        })
        ni.i_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { it.vet != null }),
            hi.f_2<ReviewState, Vet> { it.vet!! }
        ).C(di.b_2.a()).H(vetNameObserver)
        disposables.c(vetNameObserver)

        // Vet fetch errors are passed as text to the sheet's error display.
        val vetErrorObserver = ti.c_2(hi.e<String> { fetchVetsError ->
            selectVetBottomSheet.showError(fetchVetsError)
        })
        ni.y_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { it.vetError != null }),
            hi.f_2<ReviewState, String> { it.vetError!! }
        ).C(di.b_2.a()).H(vetErrorObserver)
        disposables.c(vetErrorObserver)

        // Renders the draft lines passed in as newPrescriptions; the container is emptied first,
        // so each emission replaces every row instead of appending.
        val scriptsObserver = ti.c_2(hi.e<ArrayList<Pair<DraftOrderLine, VariantSummary>>> { scripts ->
            binding!!.newPendingApprovalTitle.text = requireContext().getString(R.string.new_prescriptions_title)
            binding!!.newPendingApprovalTitle.visibility = View.VISIBLE
            val container = binding!!.newPendingApprovalsContainer
            container.removeAllViews()
            for ((draftOrderLine, variantSummary) in scripts) {
                val itemView = PrescriptionReviewItemView(container.context)
                Glide.with(itemView.context).load(variantSummary.thumbnailImageUrl).into(itemView.binding.image)
                itemView.binding.name.text = variantSummary.name

                // The bold span runs from 0 to the text length minus the value length, which
                // covers the label part when the value ends the text: a 12-character text ending
                // in quantity "12" is bold from 0 to 10.
                val quantity = draftOrderLine.quantity.toString()
                val quantityText = formatLabel(itemView.context, R.string.quantity, quantity)
                boldRange(quantityText, itemView.context, 0, quantityText.length - quantity.length)
                itemView.binding.quantity.text = quantityText

                // Unlimited refills show the prn string in place of a count; the same bold rule
                // then applies to whichever string was chosen.
                val refills = if (draftOrderLine.unlimitedRefills) {
                    itemView.context.getString(R.string.prn)
                } else {
                    draftOrderLine.refills.toString()
                }
                val refillsText = formatLabel(itemView.context, R.string.refills, refills)
                boldRange(refillsText, itemView.context, 0, refillsText.length - refills.length)
                itemView.binding.refills.text = refillsText

                val expirationDate = draftOrderLine.expirationDate
                // With a null expiration date nothing is set, so the new row's date view keeps
                // whatever its layout defines.
                if (expirationDate != null) {
                    val formattedDate = formatDate(expirationDate)
                    val expirationText = formatLabel(
                        itemView.context,
                        R.string.prescription_expiration_date_template,
                        formattedDate
                    )
                    boldRange(expirationText, itemView.context, 0, expirationText.length - formattedDate.length)
                    itemView.binding.expirationDate.text = expirationText
                    itemView.binding.expirationDate.visibility = View.VISIBLE
                }

                itemView.binding.usageInstructions.text = draftOrderLine.usageInstructions

                var notesToPharmacist = draftOrderLine.notesToPharmacist
                // Blank notes, whitespace-only included, show the none string.
                if (notesToPharmacist.isBlank()) {
                    notesToPharmacist = itemView.context.getString(R.string.none)
                }
                itemView.binding.notesToPharmacist.text = notesToPharmacist

                container.addView(itemView)
            }
        })
        ni.y_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { it.draftLinesSent != null }),
            hi.f_2<ReviewState, ArrayList<Pair<DraftOrderLine, VariantSummary>>> { it.draftLinesSent!! }
        ).n().C(di.b_2.a()).H(scriptsObserver)
        disposables.c(scriptsObserver)

        // Tied to states whose order has a pet; the card is shown and bind gets that pet with null
        // for its other two arguments.
        val petObserver = ti.c_2(hi.e<Any> { pet ->
            val petCard = binding!!.petCard
            petCard.visibility = View.VISIBLE
            petCard.bind(pet, null, null)
        })
        ni.y_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { it.order?.pet != null }),
            hi.f_2<ReviewState, Any> { it.order!!.pet!! }
        ).n().C(di.b_2.a()).H(petObserver)
        disposables.c(petObserver)

        // Writes into the same container as scriptsObserver and also empties it first, so
        // whichever of the two runs last decides the rows shown; its predicate requires a
        // non-empty retail order line list.
        val prescriptionItemsObserver = ti.c_2(hi.e<List<Any>> { prescriptionItems ->
            binding!!.newPendingApprovalTitle.visibility = View.VISIBLE
            val container = binding!!.newPendingApprovalsContainer
            container.removeAllViews()
            for (prescriptionItem in prescriptionItems) {
                val itemView = PrescriptionReviewItemView(container.context)
                itemView.setPrescriptionItemDetails(prescriptionItem)
                container.addView(itemView)
            }
        })
        ni.y_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { !it.order?.retailOrderLines.isNullOrEmpty() }),
            hi.f_2<ReviewState, List<Any>> { it.order!!.retailOrderLines }
        ).n().C(di.b_2.a()).H(prescriptionItemsObserver)
        disposables.c(prescriptionItemsObserver)

        // Continue is enabled only while a vet is chosen.
        val continueEnabledObserver = ti.c_2(hi.e<Boolean> { hasVet ->
            binding!!.continueButton.isEnabled = hasVet
        })
        ni.y_2(presenter.states, hi.f_2<ReviewState, Boolean> { it.vet != null }).n().C(di.b_2.a())
            .H(continueEnabledObserver)
        disposables.c(continueEnabledObserver)

        // While in progress, back navigation, the menu, the continue button and all option and vet
        // rows are disabled; the menu is inflated again only when empty, so repeated false values
        // do not add duplicate items.
        val inProgressObserver = ti.c_2(hi.e<Boolean> { inProgress ->
            setNavigationEnabled(!inProgress)
            val toolbar = binding!!.toolbar
            if (inProgress) {
                toolbar.menu.clear()
            } else {
                if (toolbar.menu.size() == 0) {
                    toolbar.inflateMenu(R.menu.create_rx_menu)
                }
            }
            binding!!.continueButton.setInProgress(inProgress)
            binding!!.approveRadioClick.isEnabled = !inProgress
            binding!!.approveRadioContainer.isEnabled = !inProgress
            binding!!.sendToVetRadioClick.isEnabled = !inProgress
            binding!!.sendToVetRadioContainer.isEnabled = !inProgress
            binding!!.approveSelectVetContainerClick.isEnabled = !inProgress
            binding!!.sendToVetSelectVetContainerClick.isEnabled = !inProgress
        })
        ni.y_2(presenter.states, hi.f_2<ReviewState, Boolean> { it.inProgress }).n().C(di.b_2.a())
            .H(inProgressObserver)
        disposables.c(inProgressObserver)

        // For states with submitRequested, the lambda refreshes the profile and maps the outcome
        // back to that same state, so what follows is built from the state, not from the profile.
        val submitted = ni.n(presenter.states, hi.g_2<ReviewState> { it.submitRequested })
            .K(hi.f_2<ReviewState, ei.e<ReviewState>> { state ->
                sessionManager.profileRepository.refreshProfile(null).h().x(hi.f_2<Any, ReviewState> { state })
            })
        // isWelriTo is true when any retail line has ProductType.VET_DIET, false when none does,
        // and null when the order or its lines are null. Example: lines of types [X, VET_DIET]
        // give true; a missing order gives null.
        val approvalChoice = ni.y_2(submitted, hi.f_2<ReviewState, Pair<Boolean, Boolean?>> { state ->
            val isWelriTo = state.order?.retailOrderLines?.map { it.productType }?.contains(ProductType.VET_DIET)
            Pair(state.approveSelected, isWelriTo)
        })
        // Either path first re-enables navigation. is_vet_diet is true only when isWelriTo is
        // exactly true, so null counts as false; the send-to-vet path goes to garreTorFragment
        // with pinConfirmed false.
        val submitObserver = ti.c_2(hi.e<Pair<Boolean, Boolean?>> { (approveSelected, isWelriTo) ->
            setNavigationEnabled(true)
            if (approveSelected) {
                val controller = navController
                val bundle = Bundle()
                bundle.putBoolean(getString(R.string.is_vet_diet), isWelriTo == true)
                controller.navigate(R.id.rxPinApprovalFragment, bundle, NavOptions.Builder().withSlideAnimations())
            } else {
                val controller = navController
                val bundle = Bundle()
                bundle.putBoolean(getString(R.string.pinConfirmed), false)
                controller.navigate(R.id.garreTorFragment, bundle, NavOptions.Builder().withSlideAnimations())
            }
        })
        // The lambda here puts a BackEvent on approveEvents for each approval choice, and views()
        // returns approveEvents among its sources.
        ni.j_2(ni.m0_2(approvalChoice), hi.e<Pair<Boolean, Boolean?>> {
            approveEvents.c(PrescriptionEvent.BackEvent)
        }).C(di.b_2.a()).H(submitObserver)
        disposables.c(submitObserver)

        // Controller errors from the state are shown through showError.
        val errorObserver = ti.c_2(hi.e<Throwable> { error ->
            showError(error)
        })
        ni.y_2(
            ni.n(presenter.states, hi.g_2<ReviewState> { it.controllerError != null }),
            hi.f_2<ReviewState, Throwable> { it.controllerError!! }
        ).n().C(di.b_2.a()).H(errorObserver)
        disposables.c(errorObserver)

        // The key string must match the one given to findOrCreatePresenter in onViewCreated.
        val resetObserver = ti.c_2(hi.e<Any> {
            clearPresenter("RxReviewFragmentPresenter")
        })
        resetEvents().C(di.b_2.a()).H(resetObserver)
        disposables.c(resetObserver)

        // A confirmed cancel is tracked, the presenter key is cleared, and the back stack is
        // popped to prescriptionsFragment with that destination kept, since inclusive is false.
        val cancelObserver = ti.c_2(hi.e<Unit> {
            tracker.track(AnalyticsEvent.RxCancelled)
            clearPresenter("RxReviewFragmentPresenter")
            navController.popBackStack(R.id.prescriptionsFragment, false)
        })
        ni.m0_2(cancelConfirmed).C(di.b_2.a()).H(cancelObserver)
        disposables.c(cancelObserver)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attach in onResume.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays null when the argument is absent or not an ArrayList; elements that are not a Pair
        // are dropped before the list goes to RxReviewModule.
        var newPrescriptions: ArrayList<Pair<DraftOrderLine, VariantSummary>>? = null
        val args = arguments
        if (args != null && args.containsKey(getString(R.string.newPrescriptions))) {
            val scripts = requireArguments().get(getString(R.string.newPrescriptions)) as? ArrayList<*>
            if (scripts != null) {
                newPrescriptions = scripts.filterIsInstance<Pair<DraftOrderLine, VariantSummary>>()
                    .toTypedArray()
                    .toCollection(ArrayList())
            }
        }

        val component = Injector.get(requireContext())
        val module = RxReviewModule(newPrescriptions)
        prescriptionRepository = component.prescriptionRepository()
        petRepository = component.petRepository()
        clinicRepository = component.clinicRepository()
        vetRepository = component.vetRepository()
        accountRepository = component.accountRepository()
        analyticsTracker = component.analyticsTracker()
        val mainActivity = component.mainActivity()
        val presenterVetRepository = component.vetRepository()
        val presenterPrescriptionRepository = component.prescriptionRepository()
        // Looked up under a fixed key that the reset and cancel handlers also pass to
        // clearPresenter, so the three strings must stay identical; the provider gets the module
        // built from the arguments plus vet and prescription repositories.
        presenter = mainActivity.findOrCreatePresenter(
            "RxReviewFragmentPresenter",
            RxReviewPresenterProvider(module, presenterVetRepository, presenterPrescriptionRepository)
        ) as RxReviewFragmentPresenter

        // Logged only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            logEvent("New Rx: Viewed Approval", tracker)
        }

        // The vet search screen hands the chosen vet back through the saved state
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Vet>(getString(R.string.vetAssigned))
            ?.observe(viewLifecycleOwner, Observer { vet ->
                sendToVetEvents.c(PrescriptionEvent.VetChangedEvent(vet))
                // After the vet is forwarded, the result is cleared under the same key it was read
                // from.
                val controller = navController
                val key = getString(R.string.vetAssigned)
                controller.clearResult(key)
            })
    }

    /**
     * Gathers nine sources for ei.e.B: the sheet's vet, search and paging events, three
     * click-derived streams, the two fragment-held event sources and navigationEvents.
     */
    override fun views(): ei.e<ViewEvent> {
        val sheet = selectVetBottomSheet

        // A click on the row or on its click target sends the opposite of the current checked
        // state: tapping an already checked approve button sends false.
        val approveClicks = ni.y_2(
            ei.e.y(
                fh.a_2(binding!!.approveRadioContainer).c(),
                fh.a_2(binding!!.approveRadioClick).c()
            ),
            hi.f_2<Unit, PrescriptionEvent> {
                PrescriptionEvent.ApproveSelectedEvent(!binding!!.approveRadioButton.isChecked)
            }
        )

        // Same toggle rule as approve, read from the send-to-vet radio button.
        val sendToVetClicks = ni.y_2(
            ei.e.y(
                fh.a_2(binding!!.sendToVetRadioContainer).c(),
                fh.a_2(binding!!.sendToVetRadioClick).c()
            ),
            hi.f_2<Unit, PrescriptionEvent> {
                PrescriptionEvent.SendToVetSelectedEvent(!binding!!.sendToVetRadioButton.isChecked)
            }
        )

        // Continue clicks carry no data; the presenter's state decides what a ContinueEvent does.
        val continueClicks = ni.y_2(
            fh.a_2(binding!!.continueButton).c(),
            hi.f_2<Unit, PrescriptionEvent> { PrescriptionEvent.ContinueEvent }
        )

        return ei.e.B(
            sheet.vetSelectedEvents,
            sheet.searchEvents,
            sheet.nextPageEvents,
            approveClicks,
            sendToVetClicks,
            continueClicks,
            sendToVetEvents,
            approveEvents,
            navigationEvents
        )
    }
}

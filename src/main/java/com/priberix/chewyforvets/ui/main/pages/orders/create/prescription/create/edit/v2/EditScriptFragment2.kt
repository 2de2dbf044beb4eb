/*
 * Drives the screen that writes a new prescription or edits an existing one for a single product.
 * z() decides between those cases from serialized extras and sets productType and
 * prescriptionType. onCreateView then binds the layout, fills the toolbar and product card, and
 * shows the standard, compound or vet-diet view. onViewCreated pulls dependencies from the
 * component, fetches the presenter and wires navigation results into subjects. intents() merges
 * input streams from all three views, and K() subscribes to slices of presenter.states to update
 * the UI, navigate and clear stored presenters. presenter must be assigned before K() runs, and
 * binding must be non-null whenever any of these methods runs.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2

import android.os.Bundle
import app.binding.*
import androidx.fragment.app.*
import androidx.navigation.d
import base.getComponent
import databinding.outOfStock
import com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.*
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.standard.StandardPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import com.priberix.chewyforvets.ui.view.BigButtonView

import actions.compoundOptionIntentMapper
import actions.compoundToggleIntentMapper
import actions.standardOptionIntentMapper
import actions.standardToggleIntentMapper
import actions.vetDietToggleIntentMapper

import app.analytics.AnalyticsEvent

import app.base.CancelFlowFragment
import base.ComponentProvider

import bindings.findChildViewById
import bindings.standardUsageInstructionsIntentMapper

import compoundreasons.BrivaDor

import compoundview.CompoundReasonAction

import databinding.EditScriptFragment2Binding
import databinding.ProductCardBinding

import dates.formatDate
import dates.today
import dates.vetDietOptionIntentMapper

import editscript.CompoundIntentFilter
import editscript.EditScriptAction
import editscript.EditScriptFragmentPresenter2
import app.prescription.editor.EditScriptViewState
import app.prescription.editor.ScriptParams
import app.prescription.editor.ScriptViewModelProvider
import editscript.StandardIntentFilter
import editscript.VetDietIntentFilter

import expiration.compoundExpirationDateIntentMapper

import ext.compoundNotesIntentMapper
import ext.compoundQuantityIntentMapper
import ext.scrollStateChanges
import ext.setToolbarElevation
import ext.setVisible
import ext.setupMenu
import ext.textChanges

import java.util.Objects

import ni.e0_2
import ni.i_2
import ni.j0_2
import ni.j_2
import ni.m0_2
import ni.n
import ni.y_2

import notes.standardNotesIntentMapper

import app.prescriptions.view.PrescriptionView

import app.draft.model.PrescriptionItem

import stock.ProductKind

import presenter.PresenterView
import presenter.UiEvent

import product.ProductType

import quantity.vetDietQuantityIntentMapper

import refills.standardRefillsIntentMapper

import app.view.binding.TextViewTextObservable

/**
 * Acts as the view for EditScriptFragmentPresenter2: it hands user actions to the presenter
 * through intents() and renders each EditScriptViewState it gets back.
 */
class EditScriptFragment2 : CancelFlowFragment(), PresenterView<EditScriptViewState> {

    /**
     * Assigned in onViewCreated and used by K() and L(); touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EditScriptFragmentPresenter2

    /**
     * Set in onCreateView and cleared in C(); every binding!! access assumes a call between those
     * two points.
     */
    var binding: EditScriptFragment2Binding? = null
    /**
     * Non-null when an existing item is being edited; null means a new prescription, and K() then
     * fills default field values.
     */
    var prescriptionItem: PrescriptionItem? = null
    /**
     * Comes from prescriptionItem when there is one, otherwise from the product-type extra; its id
     * also builds the presenter key prefix passed to clearPresenters.
     */
    lateinit var productType: ProductType
    /**
     * Chooses which of the three prescription views is shown, what the toolbar title says and
     * which view getPrescriptionView returns; z() replaces this starting value.
     */
    var prescriptionType: ProductKind = ProductKind.STANDARD

    /**
     * Fed by the swipe-to-refresh listener and listed first in the stream returned by intents().
     */
    val refreshSubject = bi.b_2<EditScriptAction.Refresh>()
    /**
     * Receives the compound reasons and the free-text reason that onViewCreated reads from the
     * back-stack saved state, and passes them into the compound intents.
     */
    val compoundReasonsSubject = bi.b_2<CompoundReasonAction.EmitSelectedReasons>()
    val otherReasonSubject = bi.b_2<CompoundReasonAction.EmitOtherText>()
    /**
     * Listed last in intents(); K() feeds it for each prescription-item pair that passes through
     * its chain.
     */
    val retrySubject = bi.b_2<EditScriptAction.Retry>()

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * When a PrescriptionItem was passed in, both types are taken from it. Otherwise they are read
     * from their own extras: a missing or null prescriptionType becomes ProductKind.UNKNOWN.
     */
    override fun z(savedInstanceState: Bundle?) {
        super.z(savedInstanceState)

        // The safe cast leaves prescriptionItem null when the key is absent or holds another type,
        // which selects the new-prescription branch.
        prescriptionItem = T().getSerializable(getString(R.string.prescriptionItem)) as? PrescriptionItem
        when {
            prescriptionItem != null -> {
                prescriptionType = prescriptionItem!!.prescriptionType
                productType = prescriptionItem!!.productType
            }
            else -> {
                prescriptionType =
                    T().getSerializable(getString(R.string.prescriptionType)) as ProductKind?
                        ?: ProductKind.UNKNOWN
                // Unlike prescriptionType, this value has no fallback, so the non-null cast throws
                // if the product-type extra is absent.
                productType =
                    T().getSerializable(getString(R.string.productType)) as ProductType
            }
        }
    }

    /**
     * Binds the views by hand rather than through an inflate helper, so each lookup can report
     * which id is absent. It then fills the toolbar and product card and wires the save and
     * refresh controls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.edit_script_fragment_2, container, false)

        // Every required child must be present; a missing one fails with its resource name
        val compoundPrescriptionView =
            findChildViewById(view, R.id.compound_prescription_view) as CompoundPrescriptionView?
                ?: throw missingView(view, R.id.compound_prescription_view)
        findChildViewById(view, R.id.empty_state) as ConstraintLayout?
            ?: throw missingView(view, R.id.empty_state)
        findChildViewById(view, R.id.empty_state_icon) as ImageView?
            ?: throw missingView(view, R.id.empty_state_icon)
        findChildViewById(view, R.id.empty_state_text) as TextView?
            ?: throw missingView(view, R.id.empty_state_text)
        val petCard = findChildViewById(view, R.id.pet_card) as PetCard?
            ?: throw missingView(view, R.id.pet_card)
        findChildViewById(view, R.id.prescription_view_container) as FrameLayout?
            ?: throw missingView(view, R.id.prescription_view_container)
        val productCardView = findChildViewById(view, R.id.product_card)
            ?: throw missingView(view, R.id.product_card)
        // The product card is an included layout, so it gets its own binding from the found root
        // view.
        val productCardBinding = ProductCardBinding.bind(productCardView)
        val progressBar = findChildViewById(view, R.id.progress_bar) as ProgressBar?
            ?: throw missingView(view, R.id.progress_bar)
        val saveButton = findChildViewById(view, R.id.save_button) as BigButtonView?
            ?: throw missingView(view, R.id.save_button)
        val scrollView = findChildViewById(view, R.id.scroll_view) as ScrollView?
            ?: throw missingView(view, R.id.scroll_view)
        val standardPrescriptionView =
            findChildViewById(view, R.id.standard_prescription_view) as StandardPrescriptionView?
                ?: throw missingView(view, R.id.standard_prescription_view)
        val swipeRefresh = findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: throw missingView(view, R.id.swipe_refresh)
        val toolbar = findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: throw missingView(view, R.id.toolbar)
        val welriToAuthView = findChildViewById(view, R.id.vet_diet_auth_view) as WelriToAuthView?
            ?: throw missingView(view, R.id.vet_diet_auth_view)

        // Only the views used later are passed in; the empty-state and container lookups above
        // serve just as presence checks.
        binding = EditScriptFragment2Binding(
            view as ConstraintLayout,
            compoundPrescriptionView,
            petCard,
            productCardBinding,
            progressBar,
            saveButton,
            scrollView,
            standardPrescriptionView,
            swipeRefresh,
            toolbar,
            welriToAuthView
        )

        // Navigation click goes back. Every menu item click returns true as handled, but only
        // cancel_rx opens the cancel dialog; a confirmed cancel arrives later through
        // cancelConfirmed in K().
        toolbar.setupMenu(
            2,
            menuRes = R.menu.create_rx_menu,
            onNavigationClick = {
                navigateBack()
            },
            onMenuItemClick = { itemId: Int ->
                if (R.id.cancel_rx == itemId) {
                    // Only asks for confirmation here; presenter cleanup, analytics and navigation
                    // wait for the confirmed event.
                    showCancelDialog()
                }
                true
            }
        )

        // Branches follow the ProductKind ordinals
        toolbar.title = U().getString(
            when (prescriptionType.ordinal) {
                0 -> R.string.write_standard_prescription
                1 -> R.string.write_compound_prescription
                2 -> R.string.write_vet_diet_authorization
                3 -> R.string.write_new_auth
                else -> throw NoWhenBranchMatchedException()
            }
        )

        // The product card shows the item's own image, name and price when editing, and falls back
        // to the product type's values for a new prescription.
        val p = binding!!.productCard
        Glide.with(U())
            .load(prescriptionItem?.imageUrl ?: productType.imageUrl)
            .into(p.image)
        p.name.text = prescriptionItem?.productName ?: productType.name
        // Price example: when the item carries a price, that price is formatted. Otherwise, a
        // product type with min 10 and max 10 shows one formatted price. With min 10 and max 25,
        // it shows price_min_max filled with both formatted values.
        p.price.text = if (prescriptionItem?.price != null) {
            prescriptionItem!!.price!!.format()
        } else when (productType.minPrice == productType.maxPrice) {
            true -> productType.minPrice?.format()
            else -> U().getString(
                R.string.price_min_max,
                productType.minPrice?.format(),
                productType.maxPrice?.format()
            )
        }
        // The out-of-stock marker follows productType.inStock even when an existing item is being
        // edited.
        p.outOfStock.setVisible(!productType.inStock)

        // Only the matching view is made visible; ordinals 0 and 3 both use the standard view. No
        // branch here hides the other two.
        when (prescriptionType.ordinal) {
            0 -> binding!!.standardPrescriptionView.visibility = View.VISIBLE
            1 -> binding!!.compoundPrescriptionView.visibility = View.VISIBLE
            2 -> binding!!.welriToAuthView.visibility = View.VISIBLE
            3 -> binding!!.standardPrescriptionView.visibility = View.VISIBLE
        }

        // Asks the visible prescription view for its first invalid field and scrolls to that
        // field's x and y. When no field is invalid, the listener does nothing further.
        binding!!.saveButton.setOnClickListener {
            getPrescriptionView().firstInvalidField()?.apply {
                binding!!.scrollView.smoothScrollTo(x.toInt(), y.toInt())
            }
        }

        // Each pull pushes one Refresh action into refreshSubject; K() later resets the spinner
        // from refreshInProgress in the state.
        binding!!.swipeRefresh.setOnRefreshListener {
            refreshSubject.c(EditScriptAction.Refresh)
        }

        return binding!!.root
    }

    /**
     * Resolves dependencies from the component behind U(), creates or fetches the presenter, and
     * starts observing the compound-reason results that other screens leave on the back-stack
     * entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each required dependency goes through requireNonNull, so a null from the component
        // throws NullPointerException with the message below instead of failing later.
        val component = ComponentProvider.getComponent(U())
        val params = ScriptParams(productType, prescriptionType, prescriptionItem)
        val nonNullMessage = "Cannot return null from a non-@Nullable component method"
        // Inherited fields are filled here, and the presenter inputs are resolved again as locals
        // for ScriptViewModelProvider.
        orderFacade = Objects.requireNonNull(component.orderFacade(), nonNullMessage)
        preferenceSettings = Objects.requireNonNull(component.preferenceSettings(), nonNullMessage)
        sessionManager = Objects.requireNonNull(component.sessionManager(), nonNullMessage)
        accountRepository = Objects.requireNonNull(component.accountRepository(), nonNullMessage)
        practiceUseCase = Objects.requireNonNull(component.practiceUseCase(), nonNullMessage)
        eventDispatcher = Objects.requireNonNull(component.eventDispatcher(), nonNullMessage)
        val activity = Objects.requireNonNull(component.mainActivity(), nonNullMessage)
        val productInteractor = Objects.requireNonNull(component.productInteractor(), nonNullMessage)
        val orders = Objects.requireNonNull(component.orderFacade(), nonNullMessage)
        val settings = Objects.requireNonNull(component.preferenceSettings(), nonNullMessage)
        val scriptRepository = Objects.requireNonNull(component.scriptRepository(), nonNullMessage)
        // The presenter is fetched from the activity under the key "EditScriptFragmentPresenter2".
        // The same key is passed to removePresenter on save, flow exit and cancel.
        presenter = activity.getPresenter(
            "EditScriptFragmentPresenter2",
            ScriptViewModelProvider(
                params,
                productInteractor,
                orders,
                settings,
                scriptRepository
            )
        ) as EditScriptFragmentPresenter2

        // The saved-state handle is only read when d() returns an entry that has one; otherwise
        // the compound-reason subjects get nothing from navigation results.
        val entry = navController().d()
        if (entry != null) {
            val handle = entry.savedStateHandle
            if (handle != null) {
                // Values observed here with r() as owner are wrapped as EmitSelectedReasons or
                // EmitOtherText actions. Each subject then carries them into the compound intents.
                handle.getLiveData<List<BrivaDor>>(getString(R.string.compound_reasons))
                    .observe(r(), Observer<List<BrivaDor>> {
                        compoundReasonsSubject.c(CompoundReasonAction.EmitSelectedReasons(it))
                    })
                handle.getLiveData<String>(getString(R.string.compound_reason_other_text))
                    .observe(r(), Observer<String> {
                        otherReasonSubject.c(CompoundReasonAction.EmitOtherText(it))
                    })
            }
        }
    }

    /**
     * Builds three arrays of input streams, one per prescription view, from the quantity,
     * expiration, refills, usage, notes, option and toggle controls. Every array is built whatever
     * prescriptionType is, and each is combined with its own filter object constructed from this
     * fragment.
     */
    override fun intents(): ei.e<*> {
        val standardQuantityView = binding!!.standardPrescriptionView
        val standardQuantity = standardQuantityView.binding.quantityText
        val standardExpirationView = binding!!.standardPrescriptionView
        val standardExpiration = standardExpirationView.binding.expirationDate
        val standardRefillsView = binding!!.standardPrescriptionView
        val standardRefills = standardRefillsView.binding.refillsText
        val standardUsageView = binding!!.standardPrescriptionView
        // Most text inputs pair a text-change stream with a listener from the view package and an
        // intent mapper. The selection processor is listed without a mapper.
        val standardIntents = arrayOf<ek.a_2<*>>(
            y_2(
                j_2(
                    j0_2(textChanges(standardQuantity, "binding.quantityText", standardQuantity)),
                    standardview.QuantityTextListener(standardQuantityView)
                ),
                standardview.quantityIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(textChanges(standardExpiration, "binding.expirationDate", standardExpiration)),
                    standardview.ExpirationDateListener(standardExpirationView)
                ),
                standardview.expirationDateIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(textChanges(standardRefills, "binding.refillsText", standardRefills)),
                    standardview.RefillsTextListener(standardRefillsView)
                ),
                standardRefillsIntentMapper
            ),
            e0_2(binding!!.standardPrescriptionView.selectionProcessor),
            y_2(
                j_2(
                    j0_2(TextViewTextObservable(standardUsageView.binding.usageInstructions).changes()),
                    standardview.UsageInstructionsListener(standardUsageView)
                ),
                standardUsageInstructionsIntentMapper
            ),
            y_2(
                j0_2(
                    TextViewTextObservable(binding!!.standardPrescriptionView.binding.notesToPharmacist).changes()
                ),
                standardNotesIntentMapper
            ),
            y_2(e0_2(binding!!.standardPrescriptionView.optionProcessor), standardOptionIntentMapper),
            y_2(e0_2(binding!!.standardPrescriptionView.toggleProcessor), standardToggleIntentMapper)
        )

        val compoundQuantityView = binding!!.compoundPrescriptionView
        val compoundQuantity = compoundQuantityView.binding.quantityText
        val compoundExpirationView = binding!!.compoundPrescriptionView
        val compoundExpiration = compoundExpirationView.binding.expirationDate
        val compoundRefillsView = binding!!.compoundPrescriptionView
        val compoundRefills = compoundRefillsView.binding.refillsText
        val compoundUsageView = binding!!.compoundPrescriptionView
        val compoundNotesView = binding!!.compoundPrescriptionView
        // Unlike the standard group, the compound group also carries the two compound-reason
        // subjects fed from the saved-state handle in onViewCreated.
        val compoundIntents = arrayOf<ek.a_2<*>>(
            y_2(
                j_2(
                    j0_2(textChanges(compoundQuantity, "binding.quantityText", compoundQuantity)),
                    compoundview.QuantityTextListener(compoundQuantityView)
                ),
                compoundQuantityIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(textChanges(compoundExpiration, "binding.expirationDate", compoundExpiration)),
                    compoundview.ExpirationDateListener(compoundExpirationView)
                ),
                compoundExpirationDateIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(textChanges(compoundRefills, "binding.refillsText", compoundRefills)),
                    compoundview.RefillsTextListener(compoundRefillsView)
                ),
                ie.e.h
            ),
            e0_2(binding!!.compoundPrescriptionView.selectionProcessor),
            y_2(
                j_2(
                    j0_2(TextViewTextObservable(compoundUsageView.binding.usageInstructions).changes()),
                    compoundview.UsageInstructionsListener(compoundUsageView)
                ),
                compoundview.usageInstructionsIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(TextViewTextObservable(compoundNotesView.binding.notesToPharmacist).changes()),
                    compoundview.NotesListener(compoundNotesView)
                ),
                compoundNotesIntentMapper
            ),
            y_2(e0_2(binding!!.compoundPrescriptionView.optionProcessor), compoundOptionIntentMapper),
            y_2(e0_2(binding!!.compoundPrescriptionView.toggleProcessor), compoundToggleIntentMapper),
            compoundReasonsSubject,
            otherReasonSubject
        )

        val welriToQuantityView = binding!!.welriToAuthView
        val welriToQuantity = welriToQuantityView.binding.quantityText
        val welriToExpirationView = binding!!.welriToAuthView
        val welriToExpiration = welriToExpirationView.binding.expirationDate
        // The no-expiration checkbox stream goes in as is, between the expiration and refills
        // inputs.
        val noExpiration = binding!!.welriToAuthView.noExpirationcheckedChangedProcessor
        val welriToRefillsView = binding!!.welriToAuthView
        val welriToRefills = welriToRefillsView.binding.refillsText
        // The vet-diet group has no usage-instruction or notes inputs, only quantity, expiration,
        // no-expiration, refills, selection, option and toggle.
        val welriToIntents = arrayOf<ek.a_2<*>>(
            y_2(
                j_2(
                    j0_2(textChanges(welriToQuantity, "binding.quantityText", welriToQuantity)),
                    vetdietview.QuantityTextListener(welriToQuantityView)
                ),
                vetDietQuantityIntentMapper
            ),
            y_2(
                j_2(
                    j0_2(textChanges(welriToExpiration, "binding.expirationDate", welriToExpiration)),
                    vetdietview.ExpirationDateListener(welriToExpirationView)
                ),
                vetdietview.expirationDateIntentMapper
            ),
            noExpiration,
            y_2(
                j_2(
                    j0_2(textChanges(welriToRefills, "binding.refillsText", welriToRefills)),
                    vetdietview.RefillsTextListener(welriToRefillsView)
                ),
                vetdietview.refillsIntentMapper
            ),
            e0_2(binding!!.welriToAuthView.selectionProcessor),
            y_2(e0_2(binding!!.welriToAuthView.optionProcessor), vetDietOptionIntentMapper),
            y_2(e0_2(binding!!.welriToAuthView.toggleProcessor), vetDietToggleIntentMapper)
        )

        // The final stream puts refresh actions, baseIntents, the three filtered groups and retry
        // actions side by side in that order.
        return ei.e.B(
            refreshSubject,
            baseIntents,
            n(ei.e.B(*standardIntents), StandardIntentFilter(this)),
            n(ei.e.B(*compoundIntents), CompoundIntentFilter(this)),
            n(ei.e.B(*welriToIntents), VetDietIntentFilter(this)),
            retrySubject
        )
    }

    /**
     * Attaches the view to the presenter, then subscribes to individual fields of
     * presenter.states. Every subscriber is added to disposables.
     */
    override fun K() {
        super.K()

        // Runs before any subscription below, and L() undoes it with detachView.
        presenter.attachView(this)

        val scrollView = binding!!.scrollView
        // Scroll state drives the toolbar elevation through setToolbarElevation with the emitted
        // Boolean.
        val scrolled = scrollStateChanges(scrollView, "binding.scrollView", scrollView).C(di.b_2.a())
        val scrolledSubscriber = ti.c_2(hi.e<Boolean> {
            setToolbarElevation(binding!!.toolbar, "binding.toolbar", it, "it")
        })
        scrolled.H(scrolledSubscriber)
        disposables.c(scrolledSubscriber)

        // Reads inProgress from each state to show or hide the progress bar.
        val inProgress = y_2(presenter.states, hi.f_2<EditScriptViewState, Boolean> { it.inProgress })
            .n()
            .C(di.b_2.a())
        val inProgressSubscriber = ti.c_2(hi.e<Boolean> { binding!!.progressBar.setVisible(it) })
        inProgress.H(inProgressSubscriber)
        disposables.c(inProgressSubscriber)

        // prescriptionInProgress is sent to whichever view getPrescriptionView returns, not to all
        // three.
        val prescriptionInProgress =
            y_2(presenter.states, hi.f_2<EditScriptViewState, Boolean> { it.prescriptionInProgress })
                .n()
                .C(di.b_2.a())
        val prescriptionInProgressSubscriber =
            ti.c_2(hi.e<Boolean> { getPrescriptionView().setInProgress(it) })
        prescriptionInProgress.H(prescriptionInProgressSubscriber)
        disposables.c(prescriptionInProgressSubscriber)

        // Keeps the swipe spinner in step with refreshInProgress, including turning it off after a
        // refresh ends.
        val refreshInProgress =
            y_2(presenter.states, hi.f_2<EditScriptViewState, Boolean> { it.refreshInProgress })
                .n()
                .C(di.b_2.a())
        val refreshSubscriber = ti.c_2(hi.e<Boolean> { binding!!.swipeRefresh.isRefreshing = it })
        refreshInProgress.H(refreshSubscriber)
        disposables.c(refreshSubscriber)

        // States without petDetails are filtered out by the predicate, so the petDetails!! in the
        // mapper below holds.
        val petDetails = y_2(
            n(presenter.states, hi.g_2<EditScriptViewState> { it.petDetails != null }),
            hi.f_2<EditScriptViewState, Any> { it.petDetails!! }
        )
            .n()
            .C(di.b_2.a())
        val petDetailsSubscriber = ti.c_2(hi.e<Any> { binding!!.petCard.setPetDetails(it) })
        petDetails.H(petDetailsSubscriber)
        disposables.c(petDetailsSubscriber)

        // Each state with a prescription item becomes a pair of that item and its
        // prescriptionItemApplied flag.
        val itemPairs = m0_2(
            y_2(
                n(presenter.states, hi.g_2<EditScriptViewState> { it.prescriptionItem != null }),
                hi.f_2<EditScriptViewState, Pair<PrescriptionItem, Boolean>> {
                    Pair(it.prescriptionItem!!, it.prescriptionItemApplied)
                }
            )
        )
        val prescriptionItems = j_2(itemPairs, hi.e<Pair<PrescriptionItem, Boolean>> {
            retrySubject.c(EditScriptAction.Retry)
        }).C(di.b_2.a())
        // Example: a pair (item, false) shows the scroll view and loads item into the current
        // prescription view. A pair (item, true) only shows the scroll view, leaving the fields as
        // they are.
        val prescriptionItemSubscriber = ti.c_2(hi.e<Pair<PrescriptionItem, Boolean>> {
            val (item, applied) = it
            binding!!.scrollView.visibility = View.VISIBLE
            if (!applied) {
                getPrescriptionView().setPrescriptionItem(item)
            }
        })
        prescriptionItems.H(prescriptionItemSubscriber)
        disposables.c(prescriptionItemSubscriber)

        // Only states with non-null compoundReasons reach the subscriber, so compoundReasons!!
        // holds there.
        val compoundReasons = n(
            i_2(presenter.states, hi.f_2<EditScriptViewState, Any> {
                Pair(it.compoundReasons, it.otherReasonText)
            }),
            hi.g_2<EditScriptViewState> { it.compoundReasons != null }
        ).C(di.b_2.a())
        // The reasons are applied only when the current prescription view is the compound one; for
        // other types they are ignored.
        val compoundReasonsSubscriber = ti.c_2(hi.e<EditScriptViewState> {
            if (getPrescriptionView() is CompoundPrescriptionView) {
                (getPrescriptionView() as CompoundPrescriptionView)
                    .setCompoundReasons(it.compoundReasons!!, it.otherReasonText)
            }
        })
        compoundReasons.H(compoundReasonsSubscriber)
        disposables.c(compoundReasonsSubscriber)

        // The predicate requires productAttributes.attributes to be non-null, which keeps both !!
        // uses in the mappers from throwing.
        val attributes = y_2(
            i_2(
                n(presenter.states, hi.g_2<EditScriptViewState> {
                    it.productAttributes?.attributes != null
                }),
                hi.f_2<EditScriptViewState, Any> { it.productAttributes!! }
            ),
            hi.f_2<EditScriptViewState, List<*>> { it.productAttributes?.attributes!! }
        ).C(di.b_2.a())
        // Attributes go to the current prescription view together with productType.id, and the
        // scroll view becomes visible.
        val attributesSubscriber = ti.c_2(hi.e<List<*>> {
            binding!!.scrollView.visibility = View.VISIBLE
            getPrescriptionView().setAttributes(it, productType.id)
        })
        attributes.H(attributesSubscriber)
        disposables.c(attributesSubscriber)

        // A saved state ends the flow: presenters are removed, the keyboard is hidden and
        // navigation returns to the summary.
        val saved = m0_2(n(presenter.states, hi.g_2<EditScriptViewState> { it.saved }))
            .C(di.b_2.a())
        // The removals run before navigation. Every presenter whose key starts with the attributes
        // prefix plus productType.id is cleared along with the two named ones.
        val savedSubscriber = ti.c_2(hi.e<EditScriptViewState> {
            removePresenter("BrivaDorFragmentPresenter")
            removePresenter("EditScriptFragmentPresenter2")
            clearPresenters("PrescriptionAttributesViewPresenter" + productType.id)
            hideKeyboard()
            // With inclusive set to false, rxSummaryFragment stays on the back stack and becomes
            // the current destination.
            navController().popBackStack(R.id.rxSummaryFragment, false)
        })
        saved.H(savedSubscriber)
        disposables.c(savedSubscriber)

        // States without an error are filtered out, which keeps error!! in the subscriber from
        // throwing.
        val errors = i_2(
            n(presenter.states, hi.g_2<EditScriptViewState> { it.error != null }),
            hi.f_2<EditScriptViewState, Throwable> { it.error!! }
        ).C(di.b_2.a())
        val errorSubscriber = ti.c_2(hi.e<EditScriptViewState> {
            // When no attributes have loaded, the swipe-refresh layout is made visible so the
            // screen still offers a pull-to-refresh retry. The error is then shown and the
            // prescription view is told about it.
            if (it.productAttributes == null) {
                binding!!.swipeRefresh.visibility = View.VISIBLE
            }
            showError(it.error!!)
            getPrescriptionView().onError()
        })
        errors.H(errorSubscriber)
        disposables.c(errorSubscriber)

        // On flow exit events, the same three presenter removals run as on save or cancel, but
        // with no navigation.
        val exitEvents = flowExitEvents()
        val exitSubscriber = ti.c_2(hi.e<Any> {
            removePresenter("BrivaDorFragmentPresenter")
            removePresenter("EditScriptFragmentPresenter2")
            clearPresenters("PrescriptionAttributesViewPresenter" + productType.id)
        })
        exitEvents.H(exitSubscriber)
        disposables.c(exitSubscriber)

        // Only states where eltaRaEnabled has been set pass; each is turned into a pair of that
        // flag and the eltaRa list.
        val eltaRa = y_2(
            n(presenter.states, hi.g_2<EditScriptViewState> { it.eltaRaEnabled != null }),
            hi.f_2<EditScriptViewState, Pair<Boolean, List<*>?>> {
                Pair(it.eltaRaEnabled!!, it.eltaRa)
            }
        )
            .n()
            .C(di.b_2.a())
        // Example: (true, codes) passes codes to the standard and compound views. (false, codes)
        // passes null, so both views get null whenever the feature is off.
        val eltaRaSubscriber = ti.c_2(hi.e<Pair<Boolean, List<*>?>> { pair ->
            val codes = if (pair.first) pair.second else null
            binding!!.standardPrescriptionView.setEltaRa(codes)
            binding!!.compoundPrescriptionView.setEltaRa(codes)
        })
        eltaRa.H(eltaRaSubscriber)
        disposables.c(eltaRaSubscriber)

        // Fires after the dialog opened from the cancel_rx menu item is confirmed.
        val cancelled = m0_2(cancelConfirmed).C(di.b_2.a())
        val cancelSubscriber = ti.c_2(hi.e<Unit> {
            removePresenter("BrivaDorFragmentPresenter")
            removePresenter("EditScriptFragmentPresenter2")
            clearPresenters("PrescriptionAttributesViewPresenter" + productType.id)

            // The cancel is tracked only after the presenter cleanup above.
            analytics().track(AnalyticsEvent.Prescription.CANCELED)

            // With inclusive set to false, prescriptionsFragment stays on the back stack and
            // becomes the current destination.
            navController().popBackStack(R.id.prescriptionsFragment, false)
        })
        cancelled.H(cancelSubscriber)
        disposables.c(cancelSubscriber)

        // Runs for states with no prescriptionItem, which means a new prescription is being
        // written.
        val newPrescription =
            m0_2(n(presenter.states, hi.g_2<EditScriptViewState> { it.prescriptionItem == null }))
                .C(di.b_2.a())
        val defaultsSubscriber = ti.c_2(hi.e<EditScriptViewState> { state ->
            val view = binding!!.standardPrescriptionView
            // Defaults are written only while quantity is empty, so values a user has already
            // typed survive later state emissions. The standard and compound views both get
            // today's date, quantity 1 and refills 0, whatever prescriptionType is.
            if (view.binding.quantityText.text.isNullOrEmpty()) {
                val date = formatDate(today(), 4)
                view.binding.expirationDate.setText(date)
                view.binding.quantityText.setText("1")
                view.binding.refillsText.setText("0")
            }

            val secondView = binding!!.compoundPrescriptionView
            if (secondView.binding.quantityText.text.isNullOrEmpty()) {
                val date = formatDate(today(), 4)
                secondView.binding.expirationDate.setText(date)
                secondView.binding.quantityText.setText("1")
                secondView.binding.refillsText.setText("0")
            }

            // The vet-diet view is filled only for ProductKind.VET_DIET, with quantity 1 and both
            // the no-expiration and unlimited-refills boxes checked.
            if (state.prescriptionType == ProductKind.VET_DIET) {
                val thirdView = binding!!.welriToAuthView
                if (thirdView.binding.quantityText.text.isNullOrEmpty()) {
                    thirdView.binding.quantityText.setText("1")
                    thirdView.binding.noExpirationCheckbox.isChecked = true
                    thirdView.binding.unlimitedRefillsCheckbox.isChecked = true
                }
            }
        })
        newPrescription.H(defaultsSubscriber)
        disposables.c(defaultsSubscriber)

        // An empty default usage text is filtered out. A non-empty one is sent to both the
        // standard and compound views.
        val usageInstructions = y_2(
            n(presenter.states, hi.g_2<EditScriptViewState> {
                it.defaultUsageInstructions().length > 0
            }),
            hi.f_2<EditScriptViewState, String> { it.defaultUsageInstructions() }
        )
            .n()
            .C(di.b_2.a())
        val usageInstructionsSubscriber = ti.c_2(hi.e<String> {
            binding!!.standardPrescriptionView.setDefaultUsageInstructions(it)
            binding!!.compoundPrescriptionView.setDefaultUsageInstructions(it)
        })
        usageInstructions.H(usageInstructionsSubscriber)
        disposables.c(usageInstructionsSubscriber)
    }

    /**
     * Undoes the attachView call made in K().
     */
    override fun L() {
        super.L()
        presenter.detachView()
    }

    /**
     * Drops the binding after super.C(); any binding!! use after this point throws
     * NullPointerException.
     */
    override fun C() {
        super.C()
        binding = null
    }

    /**
     * The message names the id through getResourceName, which gives it in package:type/entry form,
     * for example ending in id/toolbar.
     */
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Ordinals 0 and 3 both return the standard view, matching the visibility choice in
     * onCreateView; any ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
     */
    private fun getPrescriptionView(): PrescriptionView = when (prescriptionType.ordinal) {
        0 -> binding!!.standardPrescriptionView
        1 -> binding!!.compoundPrescriptionView
        2 -> binding!!.welriToAuthView
        3 -> binding!!.standardPrescriptionView
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Removes every presenter from the MainActivity presenter store whose key begins with
     * startsWith. When S() returns anything else, nothing is removed.
     */
    private fun clearPresenters(startsWith: String) {
        val activity = S()
        if (activity is MainActivity) {
            val presenterStore = activity.presenterStore
            // Matching keys are gathered first and removed in a second loop, so the store's map is
            // not changed while it is being iterated.
            val map = LinkedHashMap<String, Any?>()
            for ((key, value) in presenterStore.presenters) {
                // Only String keys are compared, and the comparison is case-sensitive because
                // ignoreCase is false.
                if (key is String && key.startsWith(startsWith, false)) {
                    map[key] = value
                }
            }
            for (key in map.keys) {
                presenterStore.presenters.remove(key)
            }
        }
    }
}

/*
 * Maps the names the v2 line editor uses onto the app component, MainActivity's presenter store,
 * BaseFragment, EditScriptFragmentViewModel2's state and the standard, compound and WelriTo
 * prescription forms. Each member forwards to one existing member and keeps no state of its own.
 * The screen reads the editor's state, line and product values and each form's subjects through
 * these names. It hands sig codes, attributes and reasons back into the forms through the setters
 * here.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2

import app.base.BaseFragment
import app.base.CancelFlowFragment
import app.di3.AppComponent
import app.draft.model.PrescriptionItem
import app.eltara.EltaRaManager
import app.money.Money
import app.prescription.editor.EditScriptFragmentViewModel2
import app.prescriptions.view.PrescriptionView
import app.product2.ProductInteractor
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.standard.StandardPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import data.catalog.ProductAttribute
import data.catalog.ProductVariantSummary
import presenter.Presenter
import result.Optional
import sigcode.SigCode
import extensions.textChanges

/*
 * What the v2 line editor reads under names the built classes hold otherwise.
 */

internal fun AppComponent.productInteractor(): ProductInteractor = getNetworkService()
internal fun AppComponent.scriptRepository(): EltaRaManager = getPetRepository()

internal fun MainActivity.getPresenter(key: String, factory: () -> Presenter<*, *>): Presenter<*, *> =
    getOrCreatePresenter(key, factory)

/**
 * findNavController walks from this fragment up through its parents to the enclosing
 * NavHostFragment, and throws IllegalStateException when there is none.
 */
internal fun BaseFragment.navController() = androidx.navigation.fragment.NavHostFragment.findNavController(this)

/**
 * Throws when the fragment is detached (requireActivity) or when its activity is not a
 * MainActivity (the cast).
 */
internal fun BaseFragment.removePresenter(key: String) = (requireActivity() as MainActivity).removePresenter(key)

internal fun BaseFragment.analytics() = analyticsManager

/** The activity's back presses: leaving the flow. */
internal fun BaseFragment.flowExitEvents(): ei.e<Any> = ei.e.v(observeMainEvents())

/** The cancel dialog's yes. */
internal val CancelFlowFragment.cancelConfirmed get() = cancelEvents

/* The editor's state under the names the screen reads it by. */
internal val EditScriptFragmentViewModel2.prescriptionInProgress get() = updateInProgress
/**
 * The screen's names differ from the fields behind them: saved reads prescriptionSetInProgress and
 * error reads fetchProductItemsError. Check the source field before relying on what a name
 * suggests.
 */
internal val EditScriptFragmentViewModel2.prescriptionItemApplied get() = prescriptionItemDefaultSet
internal val EditScriptFragmentViewModel2.otherReasonText get() = brivaDorOtherText
internal val EditScriptFragmentViewModel2.productAttributes get() = productItemTypeCountable
internal val EditScriptFragmentViewModel2.saved get() = prescriptionSetInProgress
internal val EditScriptFragmentViewModel2.error get() = fetchProductItemsError
internal val EditScriptFragmentViewModel2.eltaRaEnabled get() = showEltaRa
internal fun EditScriptFragmentViewModel2.defaultUsageInstructions() = defaultInstructions()

/* A line's and a product's card values. */
internal val PrescriptionItem.imageUrl get() = thumbnailUrl
internal val PrescriptionItem.price get() = clinicPrice
/**
 * The price range maps price to minPrice and orgPrice to maxPrice, and inStock reads the summary's
 * selected flag.
 */
internal val ProductVariantSummary.minPrice: Money? get() = price
internal val ProductVariantSummary.maxPrice: Money? get() = orgPrice
internal val ProductVariantSummary.inStock get() = selected

/* The forms under the names the screen calls them by. */
internal fun PrescriptionView.firstInvalidField() = getView()
internal fun PrescriptionView.setPrescriptionItem(item: PrescriptionItem) { prescriptionItem = item }
/**
 * The unchecked cast does not check the elements, so a list holding anything other than
 * ProductAttribute fails only where an element is read as one.
 */
@Suppress("UNCHECKED_CAST")
internal fun PrescriptionView.setAttributes(attributes: List<*>, productId: String) = showErrors(attributes as List<ProductAttribute>, productId)
internal fun PrescriptionView.onError() = dismiss()

/**
 * The same processor name reaches a different subject on each form. toggleProcessor is
 * inProgressSubject on the standard form but validSubject on the compound and WelriTo forms, and
 * selectionProcessor is errorSubject on the WelriTo form.
 */
internal val StandardPrescriptionView.selectionProcessor get() = eltaRaSubject
internal val StandardPrescriptionView.optionProcessor get() = attributesSubject
internal val StandardPrescriptionView.toggleProcessor get() = inProgressSubject
internal val CompoundPrescriptionView.selectionProcessor get() = selectionSubject
internal val CompoundPrescriptionView.optionProcessor get() = attributesSubject
internal val CompoundPrescriptionView.toggleProcessor get() = validSubject
internal val WelriToAuthView.noExpirationcheckedChangedProcessor get() = stateSubject
internal val WelriToAuthView.selectionProcessor get() = errorSubject
internal val WelriToAuthView.optionProcessor get() = attributesSubject
internal val WelriToAuthView.toggleProcessor get() = validSubject

internal fun CompoundPrescriptionView.setCompoundReasons(reasons: List<prescriptions.RejectionReason>, otherText: String?) = showReasons(reasons, otherText)

/** No sig codes (suggestions off) takes the suggestions away. */
@Suppress("UNCHECKED_CAST")
internal fun CompoundPrescriptionView.setEltaRa(codes: List<*>?) = eltaRaSubject.onNext(Optional(codes as List<SigCode>?))
/**
 * Kotlin resolves members before extensions, so this call goes to the view's own setEltaRa when
 * the view has one that takes List<SigCode>?.
 */
@Suppress("UNCHECKED_CAST")
internal fun StandardPrescriptionView.setEltaRa(codes: List<*>?) = setEltaRa(codes as List<SigCode>?)

/**
 * Binds the details, passing null for bind's second and third arguments.
 */
internal fun PetCard.setPetDetails(details: Any) = bind(details, null, null)

/** The field's typed text (app.view.binding's observable of it) as a stream. */
internal fun app.view.binding.TextViewTextObservable.changes(): io.reactivex.rxjava3.core.Flowable<CharSequence> = view.textChanges()

/** Intents every screen gives: the error alert's dismissal. */
internal val BaseFragment.baseIntents: ei.e<presenter.UiEvent>
    get() = ei.e.v(dismissEvents).x { dialog.DialogEvent.Dismissed }

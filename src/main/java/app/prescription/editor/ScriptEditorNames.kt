package app.prescription.editor

import app.product2.ProductInteractor
import app.prescription.editor.ScriptEvent.FieldsValidEvent

/*
 * The v2 editor's presenter and its parts under the names they read one another by.
 */

/** The editor's state. */
typealias EditScriptViewState = EditScriptFragmentViewModel2

/** The presenter, as the parts that reach it through a loader name it. */
typealias ProductItemsLoader = ScriptViewModel

internal val ScriptViewModel.outer: ScriptViewModel get() = this

internal val FieldsValidEvent.valid: Boolean get() = isValid

/** A product's items are searched with the item search's transformer. */
val ProductInteractor.productItemsTransformer get() = productSearchTransformer

/** A new line goes on once the form is valid and the product's items are known. */
internal typealias ValidStateFilter = ItemReadyPredicate

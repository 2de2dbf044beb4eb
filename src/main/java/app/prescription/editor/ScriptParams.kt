/*
 * Carries the product variant, prescription kind and optional draft that ScriptViewModelProvider
 * passes to ScriptViewModel.
 */
package app.prescription.editor

import app.draft.model.PrescriptionItem
import data.catalog.ProductVariantSummary
import stock.ProductKind

class ScriptParams(
    val productType: ProductVariantSummary,
    val prescriptionType: ProductKind,
    val draft: PrescriptionItem?,
)

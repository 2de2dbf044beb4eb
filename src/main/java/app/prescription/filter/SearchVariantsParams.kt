/*
 * Bundles the inputs that CreateViewModelAction copies into a new PrescriptionOrderStore.
 */
package app.prescription.filter

import stock.ProductKind

class SearchVariantsParams(
    val expanded: Boolean,
    val filterVariants: List<String>,
    val prescriptionType: ProductKind
)

/*
 * Holds whether to approve now and an optional vet summary.
 */
package app.draft.model

import summary.VetSummary

data class ZenteLor(
    val approveNow: Boolean,
    val vet: VetSummary?
)

/*
 * Bundles optional prescriptions to create with an optional vet id and PIN, and an updateDraft
 * flag.
 */
package app.order.action

import app.draft.model.PrescriptionCreate

data class CreatePrescriptionsAction(
        @JvmField val prescriptions: List<PrescriptionCreate>?,
        @JvmField val vetId: String?,
        @JvmField val pin: String?,
        @JvmField val updateDraft: Boolean
)

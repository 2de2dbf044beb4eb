/*
 * Summarizes a prescription for listing; client name, pet name and submission date are required.
 */
package app.data

import data.prescription.ApprovalStatus
import java.util.Date

/**
 * This is not a data class, so equality is by reference.
 */
class PrescriptionSummaryData(
    val id:String,
    val number: String?,
    val clientName:String,
    val petName:String,
    val compoundState:String?,
    val status:String?,
    val approvalStatus: ApprovalStatus?,
    val submitted: Date,
    val imageUrl:String?)

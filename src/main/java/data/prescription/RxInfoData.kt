/*
 * Holds a prescription's instructions, notes, refill count or unlimited flag and optional
 * expiration date.
 */
package data.prescription

import java.util.Date

data class RxInfoData(
        val id: String,
        val instructions: String?,
        val notesToPharmacist: String?,
        val refills: Int,
        val unlimitedRefills: Boolean,
        val expirationDate: Date?)

/*
 * One page of staff results: the cursor, whether more pages follow, and a nullable staff list.
 */
package countable.data

import app.model2.StaffDetailsData

data class StaffCountableData(
    val cursor: String?,
    val hasNextPage: Boolean,
    val staff: List<StaffDetailsData>?
)

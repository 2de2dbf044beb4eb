/*
 * Carries the three identifiers that ApproveViewModelFactory passes through unchanged.
 */
package app.obvitro

class ApproveParams(
    val approverId: String,
    val etag: String,
    val rxId: String
)

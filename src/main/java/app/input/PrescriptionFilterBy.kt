package app.input

/**
 * Filter By
 */
data class PrescriptionFilterBy(
    val statuses: c1.i_2<List<ApprovalRequestStatus?>?> = c1.i_2(null, false),
    val clientId: c1.i_2<String?> = c1.i_2(null, false),
    val vetId: c1.i_2<String?> = c1.i_2(null, false),
    val petId: c1.i_2<String?> = c1.i_2(null, false)
) : c1.j_2

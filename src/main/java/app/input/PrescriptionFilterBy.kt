/*
 * Holds optional prescription filters, each defaulting to c1.i_2(null, false).
 */
package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filter By
 */
data class PrescriptionFilterBy(
    val statuses: c1.i_2<List<ApprovalRequestStatus?>?> = c1.i_2(null, false),
    val clientId: c1.i_2<String?> = c1.i_2(null, false),
    val vetId: c1.i_2<String?> = c1.i_2(null, false),
    val petId: c1.i_2<String?> = c1.i_2(null, false)
) : InputType {
  /**
   * PrescriptionFilterByMarshaller writes a filter only when its defined flag is set.
   */
  override fun marshaller(): InputFieldMarshaller = PrescriptionFilterByMarshaller(this)
}

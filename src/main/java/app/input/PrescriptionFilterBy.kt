package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filter By
 */
data class PrescriptionFilterBy(
    val statuses: Input<List<ApprovalRequestStatus?>?> = Input.absent(),
    val clientId: Input<String?> = Input.absent(),
    val vetId: Input<String?> = Input.absent(),
    val petId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = PrescriptionFilterByMarshaller(this)
}

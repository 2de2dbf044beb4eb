/*
 * Carries optional criteria for filtering orders by status, review status, a start and stop date,
 * and customer, vet and pet ids. Each criterion defaults to Input.absent(), so a caller sets only
 * the filters it needs. Serialization is handed to OrderFilterInputMarshaller, and toString,
 * equals and hashCode all cover the same seven fields.
 */
package app.input

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import java.util.Date

/**
 * Filter criteria for orders
 */
class OrderFilterBy(
  val status: Input<OrderStatusFilter> = Input.absent(),
  val rxApprovalStatus: Input<ReviewStatus> = Input.absent(),
  val start: Input<Date> = Input.absent(),
  val stop: Input<Date> = Input.absent(),
  val customerId: Input<String> = Input.absent(),
  val vetId: Input<String> = Input.absent(),
  val petIds: Input<List<String>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = OrderFilterInputMarshaller(this)

  override fun toString(): String = "OrderFilterBy(status=$status" +
      ", rxApprovalStatus=$rxApprovalStatus" +
      ", start=$start" +
      ", stop=$stop" +
      ", customerId=$customerId" +
      ", vetId=$vetId" +
      ", petIds=$petIds" +
      ")"

  /**
   * Compares each field through its Input's own equals, so two filters match only when all seven
   * criteria match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderFilterBy) return false
    return status == other.status && 
      rxApprovalStatus == other.rxApprovalStatus && 
      start == other.start && 
      stop == other.stop && 
      customerId == other.customerId && 
      vetId == other.vetId && 
      petIds == other.petIds
  }

  /**
   * Uses the same 31-multiplier fold over the seven fields in declaration order, which keeps the
   * hash consistent with equals.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + status.hashCode()
    result = 31 * result + rxApprovalStatus.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + stop.hashCode()
    result = 31 * result + customerId.hashCode()
    result = 31 * result + vetId.hashCode()
    result = 31 * result + petIds.hashCode()
    return result
  }
}

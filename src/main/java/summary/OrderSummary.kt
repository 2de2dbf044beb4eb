/*
 * Summarises one order for a list: its identity, statuses, creation date and lines, plus read and
 * selection flags that default to false. listLineLabels turns the lines into display labels made
 * from each pet's name and kind.
 */
package summary

import prescriptions.ApprovalStatus
import prescriptions.FulfillmentStatus
import prescriptions.OrderStatus
import java.util.Date

data class OrderSummary(
    val id: String,
    val number: String?,
    val clientName: String?,
    val approvalStatus: ApprovalStatus,
    val orderCompoundState: OrderStatus,
    val orderStatus: FulfillmentStatus,
    val created: Date,
    val lines: List<LineSummary>?,
    val read: Boolean = false,
    val isSelected: Boolean = false
) {
    /** Pet name of each line, followed by the pet kind in parentheses when known. */
    fun listLineLabels(): List<String> {
        val labels = arrayListOf<String>()
        lines.orEmpty().forEach { (pet) ->
            val name = pet?.name
            val kindName = pet?.kind?.name

            // Lines whose pet or pet name is null are skipped, so there can be fewer labels than
            // lines.
            if (name != null) {
                // For example, name Rex with kind Dog gives "Rex (Dog)", and with no kind gives
                // "Rex".
                labels.add("$name" + kindName?.let { " ($it)" }.orEmpty())
            }
        }

        return labels
    }
}

/*
 * Pairs a numeric decline reason id with its display text.
 */
package app.payments.decline

data class DeclineReasonData(
        val id: Int,
        val display: String
)

/*
 * Names one prescription, by its id, for a single fetch.
 */
package app.order.action

data class FetchPrescriptionAction(@JvmField val id: String)

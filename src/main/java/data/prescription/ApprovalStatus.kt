/*
 * Enumerates four approval states: approved, pending, denied and unknown.
 */
package data.prescription

enum class ApprovalStatus { APPROVED, PENDING, DENIED, UNKNOWN }

/*
 * Four approval states as plain constants: approved, pending, denied and UNKNOWN.
 */
package prescriptions

enum class ApprovalStatus {
    APPROVED, PENDING, DENIED, UNKNOWN
}

/*
 * Names each pay-now-or-later and approve-now-or-later combination, plus UNKNOWN.
 */
package app.draft.model

enum class ApprovalMode {
    PAY_NOW_APPROVE_NOW,
    PAY_NOW_APPROVE_LATER,
    PAY_LATER_APPROVE_NOW,
    PAY_LATER_APPROVE_LATER,
    UNKNOWN
}

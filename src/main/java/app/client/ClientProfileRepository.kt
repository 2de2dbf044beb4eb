package app.client

/**
 * The holder of the prescription id the decline screen keys its presenter by (its query), as the
 * presenter's provider names it.
 */
typealias ClientProfileRepository = app.draftorder.approval.DraftOrderQueryMapper

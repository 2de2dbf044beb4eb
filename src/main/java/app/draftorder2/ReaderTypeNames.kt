package app.draftorder2

// The operations' nested types under the names their response readers use.
typealias DraftOrderLineDeleteResult = DraftOrderLineDeleteMutation.DraftOrderLineDelete
typealias DraftOrderLineDeleteOrderLine = DraftOrderLineDeleteMutation.OrderLine
typealias UpdateDraftOrderLineItem = UpdateDraftOrderLineMutation.Item
typealias UpdateDraftOrderLineOrderLine = UpdateDraftOrderLineMutation.OrderLine

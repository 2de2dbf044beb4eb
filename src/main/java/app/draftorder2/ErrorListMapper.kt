package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one entry of the errors list of a DraftOrderCompletePayNowApproveNow reply through
 * UserMapper.
 */
val ErrorListMapper: (ResponseReader.ListItemReader) -> DraftOrderCompletePayNowApproveNowMutation.Error =
    { reader -> reader.readObject(UserMapper) }

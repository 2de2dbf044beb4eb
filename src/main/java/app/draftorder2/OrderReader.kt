package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader

object OrderReader : (ResponseReader) -> DraftOrderMutation.Details {
  override operator fun invoke(reader: ResponseReader): DraftOrderMutation.Details {
    // Positional arguments: __typename first, then fragments. Both reads throw on null.
    return DraftOrderMutation.Details(
      reader.readString(DraftOrderMutation.Details.FIELDS[0])!!,
      DraftOrderMutation.Details.DetailsFragments(reader.readFragment(DraftOrderMutation.Details.DetailsFragments.FIELDS[0], FragmentMapper)!!)
    )
  }

}

/*
 * Builds DraftOrderMutation.Details from a reader, taking the first FIELDS entry through g and the
 * fragment through a with FragmentMapper, both required non-null.
 */
package app.draftorder2

object OrderReader : (e1.l_2) -> DraftOrderMutation.Details {
  override operator fun invoke(reader: e1.l_2): DraftOrderMutation.Details {
    return DraftOrderMutation.Details(
      reader.g(DraftOrderMutation.Details.FIELDS[0])!!,
      DraftOrderMutation.Details.DetailsFragments(reader.a(DraftOrderMutation.Details.DetailsFragments.FIELDS[0], FragmentMapper)!!)
    )
  }

}

/*
 * Accepts a pet change only when the pet summary and its id are both non-null.
 */
package app.draftorder

object HasPetIdPredicate : hi.g_2<DraftOrderEvent.PetChangedEvent> {
  override fun b(petChangeEvent: DraftOrderEvent.PetChangedEvent): Boolean {
    return petChangeEvent.petDetails.petSummary?.id != null
  }
}

package app.order.events

import app.account.AccountStatus
import app.draft.model.DraftOrder
import app.pet2.PetDetails
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import user.CurrentUser

data class SelectPetFragmentViewModel(
  val orderId: String,
  val clientId: String,
  val clientEmail: String,
  val clientFulName: String,
  val draftOrder: DraftOrder?,
  val petsDetails: List<PetDetails>?,
  val selectedPetId: String?,
  val fetchInProgress: Boolean,
  val customerIdInProgress: Boolean,
  val error: Throwable?,
  val advance: Boolean,
  val cancelDraftOrderSuccess: Boolean,
  val cancelInProgress: Boolean,
  val setPetInProgress: Boolean,
  val prescriptions: List<Pair<DraftOrderLine, VariantSummary>>,
  val offerMivelia: Boolean?,
  val successCardEmail: String?,
  val successCardType: AccountStatus?,
  val matchingAccount: Boolean?,
  val requiresEmailConnect: Boolean?,
  val currentUser: CurrentUser?
) {

  /**
   * Set-pet and cancel progress are excluded here; they only disable the pet cards and hide the
   * save button.
   */
  val isInProgress: Boolean
    get() = fetchInProgress || customerIdInProgress

  fun buildListItems(): List<Any> = buildList {
    // A null requiresEmailConnect counts as no card, and the card also needs a known
    // matchingAccount.
    if (requiresEmailConnect == true && matchingAccount != null) {
      add(SelectPetAdapter.ConnectAccountCard(matchingAccount))
    }
    if (successCardEmail != null && successCardType != null) {
      add(SelectPetAdapter.SuccessConnectAccountCard(successCardEmail, successCardType))
    }
    // A null pet list adds neither pet cards nor save button, but an empty list still adds the
    // save button.
    petsDetails?.let { pets ->
      // pet cards and the save button are disabled while a pet is being set or the order cancelled
      val inProgress = setPetInProgress || cancelInProgress
      pets.forEach { pet -> add(SelectPetAdapter.PetInfoCardData(pet, inProgress)) }
      add(SelectPetAdapter.SaveButton(selectedPet = selectedPetId != null, hide = inProgress))
    }
  }
}

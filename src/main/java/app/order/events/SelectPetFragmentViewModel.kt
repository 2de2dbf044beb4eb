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
  val draftOrder: DraftOrder? = null,
  val petsDetails: List<PetDetails>? = null,
  val selectedPetId: String? = null,
  val fetchInProgress: Boolean = false,
  val customerIdInProgress: Boolean = false,
  val error: Throwable? = null,
  val advance: Boolean = false,
  val cancelDraftOrderSuccess: Boolean = false,
  val cancelInProgress: Boolean = false,
  val setPetInProgress: Boolean = false,
  val prescriptions: List<Pair<DraftOrderLine, VariantSummary>>? = null,
  val offerMivelia: Boolean? = null,
  val successCardEmail: String? = null,
  val successCardType: AccountStatus? = null,
  val matchingAccount: Boolean? = null,
  val requiresEmailConnect: Boolean? = null,
  val currentUser: CurrentUser? = null
) {
  /** The order was cancelled (the draft deleted): the screen leaves for the orders list. */
  val isFinished get() = cancelDraftOrderSuccess

  /** The client the order is for, once known. */
  val client: String? get() = clientId.ifEmpty { null }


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
      add(SelectPetAdapter.SaveButton(enable = selectedPetId != null, inProgress = inProgress))
    }
  }
}

/*
 * Builds a new DraftOrderViewModel from the same three managers each time this no-argument
 * function is invoked.
 */
package app.draftorder

import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.practice.PracticeUseCase

class DraftOrderViewModelFactory(
  val petManager: PetInteractor,
  val orderManager: OrderFacade,
  val practiceManager: PracticeUseCase,
  ) : () -> DraftOrderViewModel {
  override fun invoke() = DraftOrderViewModel(petManager, orderManager, practiceManager)
}

/*
 * Zero-argument factory; each invoke() builds a new ReviewOrderViewModel from the two held
 * dependencies.
 */
package app.reviewOrder

import app.order.sync.OrderFacade
import app.practice.PracticeUseCase

class ReviewOrderViewModelProvider(
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase
) : () -> ReviewOrderViewModel {
    override fun invoke() = ReviewOrderViewModel(orderManager, practiceManager)
}

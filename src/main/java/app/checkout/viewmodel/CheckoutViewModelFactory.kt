/*
 * Supplies a new TakePaymentFragmentPresenter, built from the three constructor dependencies, on
 * each get() call.
 */
package app.checkout.viewmodel

import app.garnevan.GarneVanFlow
import app.quadetec.LambdaBase
import app.order.sync.OrderFacade
import app.practice.PracticeUseCase
import functional.Supplier

class CheckoutViewModelFactory(private val sessionStore: OrderFacade,
                 private val addressRepository: PracticeUseCase,
                 private val cartRepository: GarneVanFlow)
    : LambdaBase<TakePaymentFragmentPresenter>(0), Supplier<TakePaymentFragmentPresenter> {

    /**
     * No caching: two calls give two separate presenters that share the same three dependency
     * instances.
     */
    override fun get(): TakePaymentFragmentPresenter {

        return TakePaymentFragmentPresenter(sessionStore, addressRepository, cartRepository)
    }
}

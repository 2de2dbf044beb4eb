package app.product2

import hi.f_2

internal class SignedInStateMapper(
    private val interactor: ProductInteractor,
) : f_2<Any, Any> {
    /**
     * The input must be a Boolean. The result is whatever the chosen repository call returns.
     */
    override fun c(signedIn: Any): Any {
        return if (signedIn as Boolean) {
            interactor.productRepository.onSignedIn()
        } else {
            interactor.productRepository.onSignedOut()
        }
    }
}

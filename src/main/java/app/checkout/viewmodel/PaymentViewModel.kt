package app.checkout.viewmodel

/** The card form's state under the name the payment mappers and the card callback read it by. */
typealias PaymentViewModel = TakePaymentFragmentViewModel

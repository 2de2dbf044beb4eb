package app.rx

/** The review's state under the name its presenter and filters use. */
typealias RxReviewViewModel = RxReviewFragmentViewModel

/** The continue event the list mapper pairs with the state. */
typealias PrescriptionListState = PrescriptionEvent.CloseEvent

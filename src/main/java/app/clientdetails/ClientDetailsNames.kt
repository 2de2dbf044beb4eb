package app.clientdetails

/** The state under the name the presenter and its steps use. */
typealias ClientDetailsState = ClientDetailsFragmentViewModel

/** Passes a client id change while no user is loaded or the id differs (the presenter's name for it). */
typealias ReviewState = ClientChangedFilter

/** Whether a saved draft goes straight on (the presenter's name for ShippingAddressMatchCheck). */
typealias SubmitOrderCombiner = ShippingAddressMatchCheck

package action

/** The e-mail step's request: SetChewyCustomerEmailAction (client id, e-mail) under its name. */
typealias SetCustomerEmailAction = SetChewyCustomerEmailAction

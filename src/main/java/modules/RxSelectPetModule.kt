package modules

/**
 * The client the new-prescription pet selection was opened for, from the client search.
 */
class RxSelectPetModule(val clientEmail: String, val clientId: String)

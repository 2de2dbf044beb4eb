package app.clients2

/**
 * ClientsViewModelProvider passes hasFocus on as ClientsViewModel.fetchClients.
 */
class FocusState(val hasFocus: Boolean)

package databinding

/** clients_fragment's one binding, under the package the directory's ClientsView imports it from. */
typealias ClientsFragmentBinding = app.binding.ClientsFragmentBinding

package app.address.viewmodel

import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import ui.addressitem.ClientAddressViewHolder

/** What tapping the holder's address does, under the name the adapter reads it by. */
val ClientAddressViewHolder.onAddressClick: ((ClientAddress) -> Unit)? get() = onItemClick

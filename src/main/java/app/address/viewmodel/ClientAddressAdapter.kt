/*
 * Recycler adapter that draws each client address as a card, highlights the selected one and hides
 * empty lines. Clicks reach onAddressClick through the view holder and AddressClickListener.
 */
package app.address.viewmodel

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import ui.addressitem.AddressClickListener
import ui.addressitem.ClientAddressViewHolder
import extensions.setVisible
import util.ViewUtils

class ClientAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var items: List<SelectableClientAddress> = listOf()
  /**
   * Read only in onCreateViewHolder, so it must be set before rows are created; holders made
   * earlier keep the value they were given.
   */
  var onAddressClick: ((item: ClientAddress) -> Unit)? = null

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    val addressHolder = holder as ClientAddressViewHolder
    val selectableAddress = items[i]
    val address = selectableAddress.clientAddress
    val binding = addressHolder.binding
    // The card gets a listener only when its holder received a callback at creation.
    if (addressHolder.onAddressClick != null) {
      binding.card.setOnClickListener(AddressClickListener(addressHolder, address))
    }
    binding.container.setBackgroundResource(
      if (selectableAddress.isSelected) R.drawable.flat_card_background_selected else R.drawable.flat_card_background
    )
    val fullName = binding.fullName as TextView
    fullName.text = address.fullName
    // Blank text collapses the row with GONE so no empty gap is left; both street lines follow the
    // same rule.
    fullName.setVisible(address.fullName.isNotBlank(), View.GONE)
    val streetAddress1 = binding.streetAddress1
    streetAddress1.text = address.streetAddress1
    streetAddress1.setVisible(address.streetAddress1.isNotBlank(), View.GONE)
    val streetAddress2 = binding.streetAddress2 as TextView
    streetAddress2.text = address.streetAddress2
    streetAddress2.setVisible(!address.streetAddress2.isNullOrBlank(), View.GONE)
    val cityStateZip = binding.cityStateZip as TextView
    // For city Springfield, area IL and postal code 62701, this builds "Springfield, IL 62701".
    cityStateZip.text = StringBuilder(address.city).append(", ").append(address.countryArea).append(" ")
      .append(address.postalCode)
    // The line shows only when all three parts are non-blank; 8 is the value of View.GONE,
    // matching the rows above.
    ViewUtils.setVisible(
      cityStateZip,
      address.city.isNotBlank() && address.countryArea.isNotBlank() && address.postalCode.isNotBlank(),
      8
    )
  }

  /**
   * The view type i is ignored because every row uses the same layout, which is inflated without
   * attaching it to parent.
   */
  override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.address_view_item, parent, false)
    return ClientAddressViewHolder(itemView, onAddressClick)
  }

  /**
   * This is a bare-bones way to keep track of which address is selected for display
   */
  data class SelectableClientAddress(val clientAddress: ClientAddress, val isSelected: Boolean)
}

/*
 * Forwards a tap on a text row to the adapter's onItemClick with the attribute bound to that row,
 * reached through the holder's adapter property.
 */
package app.attribute

import android.view.View
import data.catalog.AttributeValueType

class AttributeClickListener(
  private val holder: AttributeAdapter.TextViewHolder,
  private val attribute: AttributeValueType
) : View.OnClickListener {
  override fun onClick(view: View) {
    holder.adapter.onItemClick.invoke(attribute)
  }

}

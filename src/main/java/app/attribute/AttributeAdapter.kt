/*
 * Shows a list of AttributeValueType entries in a RecyclerView and reports a tapped entry through
 * onItemClick. getItemViewType picks a row type. onCreateViewHolder inflates the same layout for
 * either type and wraps it in a TextViewHolder or an OutOfStockViewHolder, and onBindViewHolder
 * fills the row according to the holder's class. Text rows get an AttributeClickListener, which
 * reaches onItemClick through TextViewHolder.adapter. The caller swaps in the attributes list, and
 * nothing here calls a notify method, so refreshing the rows after a replacement is left to the
 * caller.
 */
package app.attribute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import data.catalog.AttributeValueType
import ui.ViewUtils
import views.ViewFinder

class AttributeAdapter(
  val onItemClick: (AttributeValueType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Read by position in getItemViewType and onBindViewHolder and sized by getItemCount; an empty
   * list shows no rows.
   */
  var attributes: List<AttributeValueType> = listOf()

  // Every attribute is currently shown with the plain text row.
  override fun getItemViewType(position: Int): Int {
    val attribute = attributes[position]
    return if (attribute.inStock == true && attribute.valid == true) {
      VIEW_TYPE_TEXT
    } else if (attribute.inStock == false || attribute.valid == false) {
      VIEW_TYPE_TEXT
    } else {
      VIEW_TYPE_TEXT
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_TEXT -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.script_attribute_item_view, parent, false)
        return TextViewHolder(view)
      }
      VIEW_TYPE_OUT_OF_STOCK -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.script_attribute_item_view, parent, false)
        return OutOfStockViewHolder(view)
      }
      else -> {
        // Any view type other than the two companion constants fails here rather than producing a
        // blank row.
        throw IllegalStateException("Unknown view type: $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when {
      holder is TextViewHolder -> {
        val attributeValueType = attributes[position]
        // The cast requires the inflated layout's root to be a TextView; otherwise binding throws
        // ClassCastException.
        val text = holder.itemView as TextView
        text.text = attributeValueType.name
        // A new listener is attached on every bind, so a recycled row reports the attribute at its
        // current position, not the one it showed before.
        text.setOnClickListener(AttributeClickListener(holder, attributeValueType))
      }
      holder is OutOfStockViewHolder -> {
        val attributeValueType = attributes[position]
        val outOfStockView = holder.itemView
        // missingId records which lookup is pending, so the exception below names the view that
        // was absent: if out_of_stock is missing it stays out_of_stock, and if out_of_stock is
        // found but text is not, it becomes text.
        var missingId = R.id.out_of_stock
        val outOfStock =
          ViewFinder.findChildViewById(outOfStockView, R.id.out_of_stock) as TextView?
        if (outOfStock != null) {
          missingId = R.id.text
          val text =
            ViewFinder.findChildViewById(outOfStockView, R.id.text) as TextView?
          if (text != null) {
            // Throws ClassCastException if the row root is not a ConstraintLayout.
            outOfStockView as ConstraintLayout
            text.text = attributeValueType.name
            // The condition is true only when inStock is exactly false, so a null inStock is
            // treated like true, and View.GONE is passed as the hidden state.
            ViewUtils.setVisible(
              outOfStock,
              attributeValueType.inStock == false, View.GONE
            )
            // Returning here skips the throw below, which is reached only when one of the two
            // lookups returned null.
            return
          }
        }
        val resourceName = outOfStockView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
      }
    }
  }

  override fun getItemCount(): Int {
    return attributes.size
  }

  inner class TextViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Exposes the enclosing adapter so that AttributeClickListener can reach onItemClick when it
     * holds only a holder.
     */
    val adapter: AttributeAdapter
      get() = this@AttributeAdapter
  }

  inner class OutOfStockViewHolder(view: View) :
    RecyclerView.ViewHolder(view)

  /**
   * These are the values getItemViewType returns and onCreateViewHolder switches on.
   */
  companion object {
    const val VIEW_TYPE_TEXT = 0
    const val VIEW_TYPE_OUT_OF_STOCK = 1
  }
}

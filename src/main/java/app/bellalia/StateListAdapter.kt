/*
 * Binds each state string to a simple text row and reports a tap on a row to the listener, passing
 * that row's string.
 */
package app.bellalia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priberix.chewyforvets.R
import app.binding.SimpleTextItemViewBinding

class StateListAdapter(
  private val items: List<String>,
  private val listener: OnStateClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  interface OnStateClickListener {
    fun onStateSelected(state: String)
  }

  inner class StateViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    (holder as StateViewHolder).let {
      // This cast holds only because onCreateViewHolder creates nothing but StateViewHolder.
      val state = items[position]
      SimpleTextItemViewBinding.bind(it.itemView)
          .text
          .text = state
      // The click listener is reset on every bind, so a recycled row always reports the state at
      // its current position.
      it.itemView.setOnClickListener { listener.onStateSelected(state) }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.simple_text_item_view, parent, false)
    return StateViewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }
}

package app.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priberix.chewyforvets.R

/** save_button_view_item: a list row holding one big button; a tap calls onClick. */
class BigButtonViewHolder(view: View, val onClick: () -> Unit) : RecyclerView.ViewHolder(view) {
    val binding = Binding(view, view.findViewById(R.id.button))

    class Binding(private val rootView: View, val button: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }
}

/** Hands a tap on the row's button to the holder's onClick. */
class HolderClickListener(private val holder: BigButtonViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = holder.onClick()
}

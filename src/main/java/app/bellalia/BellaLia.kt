package app.bellalia

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.priberix.chewyforvets.R
import ni.e0_2
import viewbinding.BigButtonBinding

/**
 * Dialog listing R.array.states vertically. Picking one passes it to selectedState and hides the
 * dialog.
 */
class BellaLia(context: Context) {

  private val dialog: l7.c_2
  private val selectedState: xi.c_2<String> = xi.c_2()

  init {
    val binding = BigButtonBinding.inflate(LayoutInflater.from(context))
    dialog = l7.c_2(context)

    dialog.setContentView(binding.root)
    binding.recycler.let {
      it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      val states = context.resources.getStringArray(R.array.states)
          .asList()

      it.adapter = StateListAdapter(states, object : StateListAdapter.OnStateClickListener {
        override fun onStateSelected(state: String) {
          selectedState.c(state)
          dialog.hide()
        }
      })
    }
  }

  fun show() = dialog.show()

  // Emits at most the first two characters of the selected state.
  fun observeSelection(): ei.e<String> = e0_2(selectedState).x {
    // Example: "Texas" becomes "Te". A one-character or empty string passes through unchanged.
    if (it.length >= 2) it.substring(0, 2) else it
  }
}

/*
 * Shows a bottom sheet listing the names from the states string array and publishes whichever one
 * is tapped. Callers should subscribe through observeSelection before calling show, because the
 * processor keeps no value for later subscribers. Each tap emits once and hides the sheet.
 */
package app.bellalia

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.priberix.chewyforvets.R
import app.bottomsheet.dialog.ExpandedBottomSheetDialog
import app.binding.StatePickerSheetBinding
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

class BellaLia(context: Context) {

  private val dialog: ExpandedBottomSheetDialog
  // Hot and without replay: only subscribers present when a state is tapped receive it.
  private val selectedState: PublishProcessor<String> = PublishProcessor.create()

  init {
    val binding = StatePickerSheetBinding.inflate(LayoutInflater.from(context))
    dialog = ExpandedBottomSheetDialog(context)

    dialog.setContentView(binding.root)
    binding.recycler.let {
      it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      val states = context.resources.getStringArray(R.array.states)
          .asList()

      it.adapter = StateListAdapter(states, object : StateListAdapter.OnStateClickListener {
        override fun onStateSelected(state: String) {
          selectedState.onNext(state)
          // The sheet is hidden rather than dismissed, so the same dialog is reused by the next
          // show.
          dialog.hide()
        }
      })
    }
  }

  fun show() = dialog.show()

  // Emits at most the first two characters of the selected state.
  fun observeSelection(): Flowable<String> = selectedState.onBackpressureLatest().map {
    if (it.length >= 2) it.substring(0, 2) else it
  }
}

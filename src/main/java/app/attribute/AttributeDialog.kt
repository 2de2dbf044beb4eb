/*
 * Builds a bottom-sheet dialog that holds a RecyclerView of attributes; picking one calls
 * onSelected and then dismisses the dialog. The dialog is not shown here, and the list stays empty
 * until the caller fills adapter.attributes.
 */
package app.attribute

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.dialog.AppBottomSheetDialog
import data.catalog.AttributeValueType
import databinding.BigButtonBinding

class AttributeDialog(
  context: Context,
  onSelected: (AttributeValueType) -> Unit,
) {
  val dialog: AppBottomSheetDialog
  val adapter: AttributeAdapter

  init {
    val binding = BigButtonBinding.inflate(LayoutInflater.from(context))
    // The dialog is assigned before the adapter, so the click lambda captures a value that is
    // already set.
    dialog = AppBottomSheetDialog(context)

    adapter = AttributeAdapter {
      onSelected.invoke(it)
      dialog.dismiss()
    }

    dialog.setContentView(binding.root)

    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      // The name is qualified because inside apply a bare adapter resolves to the RecyclerView's
      // own property.
      adapter = this@AttributeDialog.adapter
    }
  }
}

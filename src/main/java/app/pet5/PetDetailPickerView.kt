/*
 * Single-choice picker shown in a sheet. setItems loads the options and show displays them.
 * Tapping an option emits it into selections and hides the sheet. Screens observe the choices
 * through selections().
 */
package app.pet5

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.priberix.chewyforvets.R
import databinding.BigButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import ei.*

class PetDetailPickerView(context: Context) {

    private val sheet: l7.c_2
    private val emptyMessage: String
    private val selections: xi.c_2<String>
    private val adapter: PetDetailAdapter

    init {
        val inflater = LayoutInflater.from(context)
        val binding = BigButtonBinding.inflate(inflater)
        sheet = l7.c_2(context)

        emptyMessage = context.getString(R.string.generic_no_results_found_message)
        selections = xi.c_2()
        // Each emission and the hide happen together, so one tap ends one picking session.
        adapter = PetDetailAdapter(object : PetDetailAdapter.PetDetailListener {
            override fun onDetailSelected(detail: String) {
                selections.c(detail)
                sheet.hide()
            }
        })

        sheet.setContentView(binding.root)
        // A layout manager is required before the RecyclerView lays out any rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    fun setItems(newItems: List<String>) {
        adapter.details = newItems
        // Resets the flag that show sets for the empty placeholder, so real items are clickable
        // again.
        adapter.clickEnabled = false
        adapter.notifyDataSetChanged()
    }

    fun show() {
        // With no items, the single emptyMessage row is shown with clickEnabled true, which leaves
        // it without a click listener, so it can never be emitted as a choice.
        if (adapter.details.isEmpty()) {
            adapter.details = listOf(emptyMessage)
            adapter.clickEnabled = true
            adapter.notifyDataSetChanged()
        }

        sheet.show()
    }

    // onBackpressureLatest keeps only the newest unconsumed choice for a slow subscriber.
    val selections_: Flowable<String>
        get() = selections.onBackpressureLatest()

    /** The picked items, as the form's screens ask for them. */
    fun selections(): Flowable<String> = selections_
}

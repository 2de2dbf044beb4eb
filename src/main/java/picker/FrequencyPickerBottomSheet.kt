package picker

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priberix.chewyforvets.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mivelia.viewmodel.FrequencyAdapter
import mivelia.viewmodel.FrequencySelectHandler

/**
 * The recurring-delivery frequency picker: a bottom sheet listing R.array.mivelia_frequency_labels
 * (in the order of R.array.mivelia_frequencies); a tapped row is sent on selections as its
 * position and label, and the sheet closes (FrequencySelectHandler).
 */
class FrequencyPickerBottomSheet(context: Context) {
    val dialog = BottomSheetDialog(context)
    private val picked = PublishSubject.create<Pair<Int, String>>()
    val selections: Observable<Pair<Int, String>> = picked

    /** The sheet and its event sink under the names FrequencySelectHandler reads them by. */
    val bottomSheet get() = dialog
    val eventSink get() = this

    fun emit(selection: Pair<Int, String>) = picked.onNext(selection)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.big_button, null, false)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = FrequencyAdapter(
            context.resources.getStringArray(R.array.mivelia_frequency_labels).toList(),
            FrequencySelectHandler(this)
        )
        dialog.setContentView(view)
    }
}

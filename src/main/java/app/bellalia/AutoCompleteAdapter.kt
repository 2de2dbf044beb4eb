package app.bellalia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.eltara.SigCode
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.R.id as ViewIds

class AutoCompleteAdapter constructor(
  context: Context,
  private val eltaRa: List<SigCode>
) : ArrayAdapter<String>(context, R.layout.auto_complete_drop_down) {

  @LayoutRes
  private val layoutResId: Int = R.layout.auto_complete_drop_down

  private val allItems = eltaRa.map { it.code }.toCollection(ArrayList())
  private var filtered: ArrayList<String> = arrayListOf()
  private var matchedPrefix: String = ""
  var inputText: String = ""

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val view = convertView ?: LayoutInflater.from(context).inflate(layoutResId, parent, false)
    // Positions past the filtered list return the view unbound, so a recycled view keeps its
    // previous text.
    if (filtered.size - 1 < position) return view

    val text = view.findViewById<TextView>(ViewIds.code)
    text.text = filtered[position]
    return view
  }

  override fun getFilter(): Filter {
    return object : Filter() {
      // Replaces the matched term at the end of the input with the selected code's text.
      override fun convertResultToString(resultValue: Any): CharSequence {
        // Relies on allItems being built from eltaRa in the same order. resultValue must be one
        // of allItems. With duplicate codes, the first wins.
        val indexOf = allItems.indexOf(resultValue as String)
        // The suffix that was last matched, and any spaces typed after it, is swapped for the
        // code's text. Example: input "take 1 ta " with matchedPrefix "ta" gives start 7, keeping
        // "take 1 ".
        val start = inputText.trimEnd().length - matchedPrefix.length
        return StringBuilder(inputText.removeRange(start, inputText.length))
            .append(eltaRa[indexOf].text)
      }

      override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        // A null constraint returns the previous filtered list unchanged.
        if (constraint == null) {
          return FilterResults().apply {
            values = filtered
            count = filtered.count()
          }
        }

        // Takes the text after the last full code found anywhere in the input, trimmed.
        val currentTerm = constraint.split(*allItems.toTypedArray(), ignoreCase = true).last().trim()

        inputText = constraint.toString()
        // Fallback term: the last space-separated word, untrimmed.
        val otherCurrentTerm = constraint.split(" ").last()

        // A fresh list each call, so lists handed out earlier are not changed.
        filtered = ArrayList<String>()
        allItems.forEach { term ->
          when {
            // The first branch wins per code. matchedPrefix ends as the term that matched the last
            // code added.
            !currentTerm.isNullOrBlank() && term.startsWith(currentTerm, true) -> {
              matchedPrefix = currentTerm
              filtered.add(term)
            }
            !otherCurrentTerm.isNullOrBlank() && term.startsWith(otherCurrentTerm, true) -> {
              matchedPrefix = otherCurrentTerm
              filtered.add(term)
            }
          }
        }
        return FilterResults().apply {
          values = filtered
          count = filtered.size
        }
      }

      override fun publishResults(
        constraint: CharSequence?,
        results: Filter.FilterResults?
      ) {
        // Empty results leave the entries already shown in place.
        if (results?.count ?: 0 > 0) {
          clear()
          val values = results!!.values
          if (values is List<*>) {
            values.filterIsInstance(String::class.java)
                .forEach { add(it) }
          }
        }
      }
    }
  }
}

/** The adapter over a list the screen holds untyped: its sig codes. */
fun AutoCompleteAdapter(context: Context, eltaRa: List<*>): AutoCompleteAdapter =
  AutoCompleteAdapter(context, eltaRa.filterIsInstance<SigCode>())

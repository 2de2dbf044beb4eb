/*
 * Frame layout that wraps an inflated suggestion TextView and exposes it through a
 * TitleSubtitleBinding.
 */
package widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.priberix.chewyforvets.R
import app.ui.widget.OrientationAwareFrameLayout
import app.binding.TitleSubtitleBinding

class SearchSuggestionView(context: Context) :
    OrientationAwareFrameLayout(context, null, 0) {
    val binding: TitleSubtitleBinding

    init {
        // Inflated against this parent for layout params but not attached, so addView below adds
        // it once.
        val suggestionView = LayoutInflater.from(context).inflate(
            R.layout.search_suggestion_view, this, false
        )
        addView(suggestionView)

        // Requires the layout root to be a TextView, which then serves as both title and subtitle.
        val textView = suggestionView as TextView
        binding = TitleSubtitleBinding(textView, textView)
    }
}

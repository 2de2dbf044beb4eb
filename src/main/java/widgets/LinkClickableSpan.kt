/*
 * Clickable text span that passes its stored url to callback on every click.
 */
package widgets

import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(
    val callback: (String) -> Unit,
    val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback(url)
    }
}

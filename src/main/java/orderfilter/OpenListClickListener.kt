/*
 * On click, calls i_2.c with the navigator, as OpenDetailClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class OpenListClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.c(navigator)
    }
}

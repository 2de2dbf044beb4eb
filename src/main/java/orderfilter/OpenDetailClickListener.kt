/*
 * On click, calls i_2.c with the navigator, as OpenListClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class OpenDetailClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.c(navigator)
    }
}

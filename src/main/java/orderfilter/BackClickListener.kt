/*
 * On click, calls i_2.d with the navigator, as CloseClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class BackClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.d(navigator)
    }
}

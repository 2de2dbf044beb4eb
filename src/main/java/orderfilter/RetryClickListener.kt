/*
 * On click, calls i_2.e with the navigator, as NavigateUpClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class RetryClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.e(navigator)
    }
}

/*
 * On click, calls i_2.f with the navigator, as CancelClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class ReviewClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.f(navigator)
    }
}

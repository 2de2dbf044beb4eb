/*
 * On click, calls i_2.a with the navigator, as SubmitClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class NextClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.a(navigator)
    }
}

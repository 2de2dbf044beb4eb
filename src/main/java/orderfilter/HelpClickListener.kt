/*
 * On click, calls i_2.g with the navigator, as ContactClickListener does.
 */
package orderfilter

import android.view.View
import androidx.navigation.i_2

class HelpClickListener(
    val navigator: i_2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        i_2.g(navigator)
    }
}

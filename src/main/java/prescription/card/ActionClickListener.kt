/*
 * Adapts a no-argument lambda to a view click listener, ignoring the view.
 */
package prescription.card

import android.view.View

class ActionClickListener(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback()
    }
}

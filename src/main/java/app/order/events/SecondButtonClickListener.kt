/*
 * Forwards each tap on the view as one Unit to the owner's connectAccountClicks.
 */
package app.order.events

import android.view.View

class SecondButtonClickListener(
    private val owner: SelectPetAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.connectAccountClicks.onNext(Unit)
    }
}

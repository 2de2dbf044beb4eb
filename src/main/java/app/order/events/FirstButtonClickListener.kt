/*
 * Forwards each tap on the view as one Unit to the owner's findAccountClicks.
 */
package app.order.events

import android.view.View

class FirstButtonClickListener(
    private val owner: SelectPetAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.findAccountClicks.onNext(Unit)
    }
}

/*
 * Forwards each tap on the view as one Unit to the owner's createAccountClicks.
 */
package app.order.events

import android.view.View

class ThirdButtonClickListener(
    private val owner: SelectPetAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.createAccountClicks.onNext(Unit)
    }
}

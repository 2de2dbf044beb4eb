/*
 * Forwards each tap on the view as one Unit to the owner's changeAccountClicks.
 */
package app.order.events

import android.view.View

class FourthButtonClickListener(
    private val owner: SelectPetAdapter
) : View.OnClickListener {
    override fun onClick( v: View) {
        owner.changeAccountClicks.onNext(Unit)
    }
}

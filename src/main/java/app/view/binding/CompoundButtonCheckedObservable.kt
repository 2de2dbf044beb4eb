/*
 * Reports a CompoundButton's checked state to an observer. Unlike the selection binding,
 * observer.d receives the listener before it is set on the view; each checked change then goes to
 * observer.c while a() is false.
 */
package app.view.binding

import android.widget.CompoundButton
import ci.b_2
import ei.n
import eh.a_2

class CompoundButtonCheckedObservable(
    val view: CompoundButton
) : a_2<Boolean>() {
    override fun e(observer: n<in Boolean>) {
        if (!mg.b_2.o(observer)) {
            return
        }
        val listener = CheckedChangeListener(
            view = view,
            observer = observer
        )
        observer.d(listener)
        view.setOnCheckedChangeListener(listener)
    }

    override fun d(): Boolean {
        return view.isChecked
    }

    class CheckedChangeListener(
        private val view: CompoundButton,
        private val observer: n<in Boolean>
    ) : b_2(), CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            if (!a()) {
                observer.c(isChecked)
            }
        }

        override fun b() {
            // A CompoundButton holds one such listener, so null clears it.
            view.setOnCheckedChangeListener(null)
        }
    }
}

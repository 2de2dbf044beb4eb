/*
 * Subscription proceeds only if mg.b_2.o accepts the observer, and the ClickListener is then given
 * to the observer before it is set on the view. Clicks forward i_2.a unless a() returns true, and
 * b() unsets the view's listener.
 */
package view.click

import android.view.View
import bj.i_2
import ci.b_2
import ei.j_2
import ei.n

/**
 * Emits an item each time the view is clicked.
 */
class ViewClickObservable(val view: View) : j_2<i_2>() {
    override fun b(observer: n<in i_2>) {
        if (!mg.b_2.o(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        observer.d(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener(val view: View, val observer: n<in i_2>) : b_2(), View.OnClickListener {
        override fun onClick(v: View) {
            if (!a()) {
                observer.c(i_2.a)
            }
        }

        override fun b() {
            view.setOnClickListener(null)
        }

    }

}

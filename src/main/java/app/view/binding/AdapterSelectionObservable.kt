/*
 * Reports an AdapterView's selected position to an observer. e() returns early when
 * mg.b_2.o(observer) is false; otherwise it sets a listener on the view and then passes it to
 * observer.d, and the listener forwards positions to observer.c while a() is false.
 */
package app.view.binding

import android.view.View
import android.widget.AdapterView
import ci.b_2
import ei.n
import eh.a_2

class AdapterSelectionObservable(
    val view: AdapterView<*>
) : a_2<Int>() {
    override fun e(observer: n<in Int>) {
        if (!mg.b_2.o(observer)) {
            return
        }
        val listener = AdapterSelectionListener(
            view = view,
            observer = observer
        )
        view.setOnItemSelectedListener(listener)
        observer.d(listener)
    }

    override fun d(): Int {
        return view.selectedItemPosition
    }

    class AdapterSelectionListener(
        private val view: AdapterView<*>,
        private val observer: n<in Int>
    ) : b_2(), AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(adapterView: AdapterView<*>) {
            if (!a()) {
                // INVALID_POSITION is -1, so a cleared selection reaches the observer as -1.
                observer.c(AdapterView.INVALID_POSITION)
            }
        }

        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
            if (!a()) {
                observer.c(position)
            }
        }

        override fun b() {
            // An AdapterView keeps one such listener, so null clears whatever listener it holds.
            view.setOnItemSelectedListener(null)
        }
    }
}

/*
 * Sends a TextView's text to an observer on each change. e() hands a TextWatcher to observer.d and
 * adds it to the view; onTextChanged passes the new text to observer.c while a() is false, and d()
 * returns the current text.
 */
package app.view.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ci.b_2
import ei.n
import eh.a_2

class TextViewTextObservable(
    val view: TextView
) : a_2<CharSequence>() {
    override fun e(observer: n<in CharSequence>) {
        val listener = TextChangedListener(
            view = view,
            observer = observer
        )
        observer.d(listener)
        view.addTextChangedListener(listener)
    }

    override fun d(): CharSequence {
        return view.text
    }

    class TextChangedListener(
        private val view: TextView,
        private val observer: n<in CharSequence>
    ) : b_2(), TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!a()) {
                observer.c(s)
            }
        }

        override fun b() {
            // A TextView keeps a list of watchers, so only this one is removed.
            view.removeTextChangedListener(this)
        }
    }
}

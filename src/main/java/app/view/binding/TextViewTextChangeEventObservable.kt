/*
 * Turns TextView edits into TextViewTextChangeEvent values for an observer. e() passes a
 * TextWatcher to observer.d and then adds it to the view; each onTextChanged call becomes an event
 * sent to observer.c while a() is false.
 */
package app.view.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ci.b_2
import ei.n
import eh.a_2

class TextViewTextChangeEventObservable(
    val view: TextView
) : a_2<TextViewTextChangeEvent>() {
    override fun e(observer: n<in TextViewTextChangeEvent>) {
        val listener = TextChangeEventListener(
            view = view,
            observer = observer
        )
        observer.d(listener)
        view.addTextChangedListener(listener)
    }

    override fun d(): TextViewTextChangeEvent {
        // With no edit to describe, the current text is paired with zero start, before and count,
        // so text "ab" gives ("ab", 0, 0, 0).
        return TextViewTextChangeEvent(
            view = view,
            text = view.text,
            start = 0,
            before = 0,
            count = 0
        )
    }

    class TextChangeEventListener(
        private val view: TextView,
        private val observer: n<in TextViewTextChangeEvent>
    ) : b_2(), TextWatcher {
        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Typing "c" at the end of "ab" gives s = "abc", start = 2, before = 0, count = 1.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!a()) {
                observer.c(
                    TextViewTextChangeEvent(
                        view = view,
                        text = s,
                        start = start,
                        before = before,
                        count = count
                    )
                )
            }
        }

        override fun b() {
            // Removal drops only this watcher; other watchers on the view stay.
            view.removeTextChangedListener(this)
        }
    }
}

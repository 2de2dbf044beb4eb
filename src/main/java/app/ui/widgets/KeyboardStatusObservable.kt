/*
 * Flowable source that watches the view's global layouts. On each one it reports whether the soft
 * keyboard seems open, by comparing the visible window frame with the root view's height. The
 * listener is registered on subscribe and removed again through the cancel hook.
 */
package app.ui.widgets

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Cancellable
import ei.*

/**
 * Create an observer around the keyboards display status
 */
class KeyboardStatusObservable<T>(private val view: View) :
    ei.g_2<app.status.Status> {
  // Every layout pass produces a status, even when it repeats the last one.
  override fun a(emitter: ei.f_2<app.status.Status>) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val r = Rect()

        view.rootView.getWindowVisibleDisplayFrame(r)

        val height = view.rootView.height

        // The keyboard counts as shown when it covers more than 15% of the root view
        if (height - r.bottom > height * 0.15) {
          emitter.c(app.status.Status.Idle)
        } else {
          emitter.c(app.status.Status.Done)
        }
      }
    }

    with(view.viewTreeObserver) {
      addOnGlobalLayoutListener(listener)
    }

    (emitter as ni.f_2.a_2<app.status.Status>).h(object :
        hi.d_2 {
      override fun cancel() {
        with(view.viewTreeObserver) {
          removeOnGlobalLayoutListener(listener)
        }
      }
    })
  }
}

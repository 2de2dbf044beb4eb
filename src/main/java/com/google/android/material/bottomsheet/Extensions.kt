// R8 name of BottomSheetBehavior's setState (C), handing on to the public member.
package com.google.android.material.bottomsheet

import android.view.View

/** setState */
fun <V : View> BottomSheetBehavior<V>.C(state: Int) {
    setState(state)
}

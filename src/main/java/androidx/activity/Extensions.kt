// R8 names of members of androidx.activity's ComponentActivity (l is onBackPressedDispatcher) and
// OnBackPressedDispatcher (a is addCallback), each handing on to the public member.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

/** getOnBackPressedDispatcher */
val ComponentActivity.l: OnBackPressedDispatcher
    get() = onBackPressedDispatcher

/** addCallback */
fun OnBackPressedDispatcher.a(owner: LifecycleOwner, callback: OnBackPressedCallback) = addCallback(owner, callback)

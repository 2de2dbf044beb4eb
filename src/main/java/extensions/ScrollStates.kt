package extensions

import android.widget.ScrollView
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the scroll view's content is scrolled away from its top: the current state first, then
 * each change (scrolledChanges), repeats dropped.
 */
fun ScrollView.scrollStates(): ei.e<Boolean> = ei.e.adapt(scrolledChanges().distinctUntilChanged())

/** scrollStates under the name the recurring-delivery screen calls it by. */
fun ScrollView.scrolledFromTop(): ei.e<Boolean> = scrollStates()

package extensions

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import io.reactivex.rxjava3.core.Flowable

/*
 * The view helpers under the names the prescription details screen imports them by.
 */
fun View.showIf(show: Boolean) = setVisible(show)

fun View.isVisible(visible: Boolean) = setVisible(visible)

fun View.showElevation(show: Boolean) = setShadowVisible(show)

fun ScrollView.observeScrolled(): Flowable<Boolean> = scrollStates()

fun Toolbar.configureAsChild(navigationIcon: Int, navigateUp: () -> Unit) =
    setupToolbar(navigationIcon, onNavigationClick = navigateUp)

/** Drops a value that a closed screen left on the current back stack entry. */
fun androidx.navigation.NavController.removeCurrentBackStackValue(key: String) {
    currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

/** Shows the view, or hides it with the given state (GONE or INVISIBLE). */
fun View.setVisibleOrHidden(visible: Boolean, hiddenState: Int) = setVisible(visible, hiddenState)

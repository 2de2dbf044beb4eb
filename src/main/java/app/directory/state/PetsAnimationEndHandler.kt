/*
 * Listens to an animation and sets the pets view to GONE when it ends, leaving the start and
 * repeat callbacks as no-ops, like the clients handler.
 */
package app.directory.state

import android.view.View
import android.view.animation.Animation
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView

class PetsAnimationEndHandler(private val petsView: PetsView) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        petsView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // noop
    }

    override fun onAnimationStart(animation: Animation?) {
        // noop
    }
}

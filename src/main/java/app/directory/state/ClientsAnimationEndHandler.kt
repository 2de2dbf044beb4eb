/*
 * Hides the clients view once an animation finishes by setting it to GONE; the start and repeat
 * callbacks do nothing, so only the animation's end has an effect.
 */
package app.directory.state

import android.view.View
import android.view.animation.Animation
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView

class ClientsAnimationEndHandler(private val clientsView: ClientsView) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animation) {
        clientsView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
        // no-op
    }
}

package app.clientprofile

import app.brarivo.MiveliaType
import presenter.UiEvent
import user.CurrentUser
import java.util.Date

/**
 * What the client profile's presenter reacts to: the view's intents and the values it reads from
 * the practice, the preferences and the signed-in user.
 */
sealed class ClientProfileAction : UiEvent {

    /** Pull-to-refresh, or a return from a screen that changed the client. */
    object LoadRequested : ClientProfileAction()

    /** A new recurring date picked for an autoship. */
    data class BaseConstants(val mivelia: MiveliaType, val recurringDate: Date) : ClientProfileAction()

    data class PimControlledChanged(val value: Boolean) : ClientProfileAction()

    data class ShowPimsBannersChanged(val value: Boolean) : ClientProfileAction() {
        /** The preference reads as null until it is first set; null counts as off. */
        constructor(value: Boolean?) : this(value ?: false)
    }

    data class UserLoadedEvent(val user: CurrentUser) : ClientProfileAction()
}

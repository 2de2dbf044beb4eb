/*
 * Events for the e-mail confirmation screen: edited e-mail text, the practice's MiveLia offer
 * flag, and a submit request.
 */
package emailconfirmation

import presenter.UiEvent

sealed class EmailConfirmationEvent : UiEvent {
    data class EmailTextChangedEvent(val text: String): EmailConfirmationEvent()
    data class OffersMiveLiaChangedEvent(val offers: Boolean): EmailConfirmationEvent()
    object SubmitEvent : EmailConfirmationEvent()
}

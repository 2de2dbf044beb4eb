/*
 * UI events of the email dialog. EmailTextChanged carries the text that the reducer stores as
 * email, while Noop carries nothing and is the event EmailConfCombiner turns into a
 * SetCustomerEmailAction.
 */
package app.email

import presenter.UiEvent

sealed class EmailEvent : UiEvent {
  data class EmailTextChanged(val text: String) : EmailEvent() {
    override fun toString(): String = "EmailTextChangedEvent(text=$text)"
  }

  object Noop : EmailEvent()
}

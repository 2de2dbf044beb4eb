/*
 * Status is a UiEvent; Idle and Done are its singleton objects.
 */
package app.status

import presenter.UiEvent

public abstract class Status : UiEvent {
    public object Idle : Status()

    public object Done : Status()
}

package app.base

/** The main screen's actions (a tab tapped again) that BaseFragment.observeMainEvents() emits. */
object MainActionsSubject {
    typealias MainUiEvent = Event.ResetEvent
}

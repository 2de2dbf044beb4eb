package app.garnevan

/**
 * A request to the card-encryption key flow; the only one asks for the key.
 */
sealed class Action {
    object GetKey : Action()
}

package app.clientprofile

/**
 * The client profile screen reads its state under this name.
 */
typealias ProfileState = ClientProfileFragmentViewModel

/**
 * The client id, under the name the screen reads it by.
 */
val ProfileId.value: String get() = id

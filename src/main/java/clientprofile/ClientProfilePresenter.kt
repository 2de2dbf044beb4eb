package clientprofile

/**
 * The client profile screen asks for its presenter under this name.
 */
typealias ClientProfilePresenter = app.clientprofile.ClientProfileViewModel

/**
 * The profile screen's events, under the name the screen uses.
 */
typealias ProfileEvents = app.clientprofile.ClientProfileAction

package app.state

/**
 * The create/edit client form's field errors under the name its state class uses; they are the
 * FormValidationErrors that UserEvent.CreateUserError and UpdateUserError carry.
 */
typealias ClientEditFormValidationError = FormValidationError

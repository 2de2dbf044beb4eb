package clientedit

import app.client.profile.ClientProfileModel

/**
 * The create/edit client screen's presenter, ClientProfileModel, under the name the screen uses.
 */
typealias CreateEditClientModel = ClientProfileModel

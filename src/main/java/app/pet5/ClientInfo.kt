/*
 * Holds a client's identifier, an optional display name and an optional user record.
 */
package app.pet5

import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User

class ClientInfo(val uniqueId: String, val clientName: String?, val user: User?)

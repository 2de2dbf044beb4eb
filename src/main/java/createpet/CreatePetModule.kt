package createpet

import app.pet5.ClientInfo
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User

/**
 * What the pet form is opened with: the key its presenter is kept under, the pet being edited
 * (null when adding one) and the client the pet belongs to.
 */
class CreatePetModule(val uniqueId: String, val editPetId: String?, val client: User?) {
    fun clientInfo() = ClientInfo(uniqueId, editPetId, client)
}

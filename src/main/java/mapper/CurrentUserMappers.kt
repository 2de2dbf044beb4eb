package mapper

import app.model.Action
import app.model.CapabilityData
import app.model.CurrentUserData
import app.model.Permission
import app.order.CurrentUserDetails

/**
 * The signed-in user as the session keeps it. Missing flags count as false; permission codes and
 * actions the app does not know become UNKNOWN.
 */
fun CurrentUserDetails.toCurrentUserData(): CurrentUserData = CurrentUserData(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    isVet = isVet ?: false,
    isStaff = isStaff ?: false,
    permissions = permissions?.mapNotNull { permission ->
        permission?.code?.let { code -> Permission.values().firstOrNull { it.name == code.name } ?: Permission.UNKNOWN }
    },
    needsPin = needsPIN,
    capabilities = capabilities?.mapNotNull { capability ->
        capability?.let {
            CapabilityData(it.id, it.name, it.actions?.map { action ->
                Action.values().firstOrNull { a -> a.name == action.name } ?: Action.UNKNOWN
            })
        }
    }
)

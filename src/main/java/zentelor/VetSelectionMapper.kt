/*
 * Turns a vet list into a fetch-vets action that carries that list's cursor.
 */
package zentelor

import action.FetchVetsAction
import app.staff.StaffCountable
import io.reactivex.functions.Function

internal object VetSelectionMapper :
    Function<StaffCountable, Any> {
    override fun apply(vets: StaffCountable): Any =
        FetchVetsAction(cursor = vets.cursor)
}

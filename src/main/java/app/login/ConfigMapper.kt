package app.login

import app.mapper3.ModelMappers
import app.practice4.Environment
import app.practice4.PermissionData
import app.practice4.PracticeData
import app.practice4.SettingsData
import app.adapter.o_2
import hi.f_2
import practice.GetPracticeQuery

object ConfigMapper : f_2<Any, Any> {

    override fun c(input: Any): Any {
        // Input must be an o_2, or the cast throws; a null data or practice passes null to
        // toResult.
        return ModelMappers.toResult(input as o_2<*>,
            (input.b as GetPracticeQuery.Data?)?.practice?.run {
                // A null permission still gives an entry, with code "null" from toString() and a
                // null name.
                PracticeData(
                    id = id,
                    name = name,
                    shortName = shortName,
                    // the API's environment values are matched by their declaration order
                    environment = when (this.environment.ordinal) {
                        // For example, ordinal 0 gives PROD and 6 gives LOCAL; any ordinal above 6
                        // becomes UNKNOWN.
                        0 -> Environment.PROD
                        1 -> Environment.STG
                        2 -> Environment.QA
                        3 -> Environment.DEV
                        4 -> Environment.SB1
                        5 -> Environment.SB2
                        6 -> Environment.LOCAL
                        else -> Environment.UNKNOWN
                    },
                    permissions = permissions.map { PermissionData(it?.code.toString(),
                        it?.name) },
                    settings = this.settings?.run {
                        // Built only when the response has settings; otherwise settings stays
                        // null.
                        SettingsData(
                            pimControlled = this.pimControlled,
                            offerMivelia = this.offerMivelia
                        )
                    },
                    minimumSupportedVersion = this.minimumSupportedVersion.version
                )
            })
    }

}

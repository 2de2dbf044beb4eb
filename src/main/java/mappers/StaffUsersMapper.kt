package mappers

import app.mapping.toResult
import app.model2.StaffDetailsData
import app.syvavio.StaffUsersQuery
import com.apollographql.apollo.api.Response
import countable.data.StaffCountableData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Maps a staff users page to StaffCountableData: the end cursor, hasNextPage and one entry per
 * edge. A missing isStaff or isVet counts as false. Missing staffUsers gives null to toResult.
 */
object StaffUsersMapper : Function<Response<StaffUsersQuery.Data>, Result<StaffCountableData>> {
    override fun apply(response: Response<StaffUsersQuery.Data>): Result<StaffCountableData> {
        val staffUsers = response.data?.staffUsers
        val staffCountableData = staffUsers?.let {
            StaffCountableData(
                cursor = it.pageInfo.endCursor,
                hasNextPage = it.pageInfo.hasNextPage,
                staff = it.edges.map { edge ->
                    StaffDetailsData(
                        id = edge.node.id,
                        firstName = edge.node.firstName,
                        lastName = edge.node.lastName,
                        email = edge.node.email,
                        isStaff = edge.node.isStaff == true,
                        isVet = edge.node.isVet == true
                    )
                }
            )
        }
        return response.toResult(staffCountableData)
    }
}

/*
 * Turns a GraphQL customers query response into a UserCountableData page of user summaries and
 * passes that page, with the response, to ModelMappers.toResult. The constructor's query text is
 * copied into the page. The cursor and the more-pages flag come from the pagination fragment. Each
 * customer edge's user summary fragment becomes a UserSummary, with its pets and pim exceptions
 * mapped to plain data. When the response has no data, toResult receives null.
 */
package app.draftorder.approval

import app.syvavio.CustomersQuery
import app.mapper3.ModelMappers
import app.model2.PimExceptionData
import app.pet.model.PetSummaryData
import app.pet.kind.PetKind
import com.apollographql.apollo.api.Response
import countable.data.UserCountableData
import countable.data.UserSummary
import io.reactivex.rxjava3.functions.Function
import hi.f_2

class DraftOrderQueryMapper(val query: String?) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        // Any input that is not a Response throws ClassCastException.
        val response = p1 as Response<*>
        // A null data payload leaves query null below; a payload of another type throws
        // ClassCastException.
        val queryOptional = response.data as CustomersQuery.Data?
        val query = queryOptional?.let { data ->
            val customers = data.`customers`
            // With no customers or no pageInfo, the cursor stays null and hasNextPage falls back
            // to false.
            val pageInfo = customers?.`pageInfo`?.fragments?.paginationInfo
            // A missing edge list gives an empty users list, but each edge is asserted non-null,
            // so one null edge makes the whole mapping throw NullPointerException.
            UserCountableData(
                query = this.query,
                cursor = pageInfo?.endCursor,
                hasNextPage = pageInfo?.hasNextPage ?: false,
                users = customers?.edges?.map { candidate ->

                    candidate!!.node.fragments.userSummary.run {

                        // Null pet entries are dropped and a null list becomes empty; breed,
                        // weight and the vet's details are not in the summary, so never filled here.
                        val pets = pets?.mapNotNull { pet ->
                            pet?.run {
                                // The pet kind keeps only its id and name, with its third field
                                // null, and telroTiaId is copied from the nested object's id.
                                PetSummaryData(
                                    id = id,
                                    active = active,
                                    name = name,
                                    kind = kind?.let { PetKind(it.id, it.name, null) },
                                    breed = null,
                                    weight = null,
                                    telroTia = null,
                                    telroTiaId = telroTia?.id,
                                )
                            }
                        } ?: emptyList()

                        // Null exception entries are dropped and a missing list becomes empty;
                        // level is stored as its raw value, and kind as its value or null.
                        val pimExceptions = pimExceptions?.mapNotNull { exception ->
                            exception?.run {
                                PimExceptionData(
                                    message = message,
                                    level = level.rawValue,
                                    kind = kind?.value,
                                    field = field,
                                    entity = entity,
                                )
                            }
                        } ?: emptyList()

                        // customerId is stored as siteAccount; a missing default shipping address
                        // leaves phone null.
                        UserSummary(
                            id = id,
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            accountEmail = accountEmail,
                            phone = defaultShippingAddress?.phone,
                            pets = pets,
                            pimExceptions = pimExceptions,
                            siteAccount = customerId,
                        )
                    }
                } ?: emptyList(),
            )

        }

        // Reached whether or not data was present, so toResult gets the raw response alongside a
        // page or null.
        return ModelMappers.toResult(response, query)
    }
}

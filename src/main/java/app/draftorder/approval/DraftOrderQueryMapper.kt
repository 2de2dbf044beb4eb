package app.draftorder.approval

import app.syvavio.CustomersQuery
import app.mapper3.ModelMappers
import app.model2.PimExceptionData
import app.pet.model.PetSummaryData
import app.pet.weight.PetWeight
import app.adapter.o_2
import countable.data.UserCountableData
import countable.data.UserSummary
import hi.f_2

/**
 * Maps a customers query response into one UserCountableData page, then hands it to
 * ModelMappers.toResult.
 */
class DraftOrderQueryMapper(val query: String) : f_2<Any, Any> {
    override fun c(p1: Any): Any {
        // Any input that is not an o_2 throws ClassCastException.
        val response = p1 as o_2<*>
        // Absent data stays null, so the page passed on is null; non-null data of another type
        // throws.
        val queryOptional = response.b as CustomersQuery.Data?
        val query = queryOptional?.let { data ->
            val customers = data.`customers`
            // Without pagination info the cursor is null and hasNextPage is false.
            val pageInfo = customers?.`pageInfo`?.fragments?.paginationInfo
            UserCountableData(
                query = this.query,
                cursor = pageInfo?.endCursor,
                hasNextPage = pageInfo?.hasNextPage ?: false,
                nodes = customers?.edges?.map { candidate ->

                    candidate.node.fragments.userSummary.run {

                        // Null pet entries are dropped and a null list becomes empty; age,
                        // birthday and lastOrderDate are never filled here.
                        val pets = pets?.mapNotNull { pet ->
                            pet?.run {
                                PetSummaryData(
                                    petId = id,
                                    active = active,
                                    name = name,
                                    weight = weight?.let { PetWeight(value = it.value, unit = it.unit) },
                                    age = null,
                                    birthday = null,
                                    lastOrderDate = null,
                                    petType = breed.id,
                                )
                            }
                        } ?: emptyList()

                        // Null exception entries are dropped and a null list becomes empty.
                        val pimExceptions = pimExceptions?.mapNotNull { exception ->
                            exception?.run {
                                PimExceptionData(
                                    message = message,
                                    level = code.level,
                                    reason = reason?.value,
                                    field = field,
                                    entity = entity,
                                )
                            }
                        } ?: emptyList()

                        // customerId is stored as siteAccount; a missing default shipping address
                        // leaves defaultShippingId null.
                        UserSummary(
                            id = id,
                            firstName = firstName,
                            lastName = lastName,
                            email = email,
                            accountEmail = accountEmail,
                            defaultShippingId = defaultShippingAddress?.id,
                            pets = pets,
                            pimExceptions = pimExceptions,
                            siteAccount = customerId,
                        )
                    }
                } ?: emptyList(),
            )

        }

        // The original response goes along with the mapped page, which may be null.
        return ModelMappers.toResult(response, query)
    }
}

// R8 name of com.apollographql.apollo.ApolloClient (c_2), as a type alias; a is mutate, b query.
package b1

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

typealias c_2 = ApolloClient

/** mutate */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.a(mutation: Mutation<D, T, V>): ApolloMutationCall<T> =
    mutate(mutation)

/** query */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.b(query: Query<D, T, V>): ApolloQueryCall<T> = query(query)

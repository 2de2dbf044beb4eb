// R8 name of com.apollographql.apollo.internal.response.RealResponseReader (a_2), as a type alias; its R8 members are e1's.
package r1

typealias a_2 = com.apollographql.apollo.internal.response.RealResponseReader<*>

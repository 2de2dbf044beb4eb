// R8 name of org.reactivestreams.Publisher (a_2), as a type alias.
package ek

typealias a_2<T> = org.reactivestreams.Publisher<T>

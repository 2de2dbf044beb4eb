/*
 * Generic type over three parameter types and one result; it declares no methods.
 */
package functional

interface Function3<P1, P2, P3, R> {

}

/*
 * Generic type over four parameter types and one result; it declares no methods.
 */
package functional

interface Function4<P1, P2, P3, P4, R> {

}

/*
 * Generic type over five parameter types and one result; it declares no methods.
 */
package functional

interface Function5<P1, P2, P3, P4, P5, R> {

}

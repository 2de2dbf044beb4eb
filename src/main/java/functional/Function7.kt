/*
 * Generic type over seven parameter types and one result; it declares no methods.
 */
package functional

interface Function7<P1, P2, P3, P4, P5, P6, P7, R> {

}

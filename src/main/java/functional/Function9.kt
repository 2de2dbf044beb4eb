/*
 * Generic type over nine parameter types and one result; it declares no methods.
 */
package functional

interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> {

}

/*
 * Generic type over six parameter types and one result; it declares no methods.
 */
package functional

interface Function6<P1, P2, P3, P4, P5, P6, R> {

}

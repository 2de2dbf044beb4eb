/*
 * Product kind with an UNKNOWN constant alongside the three named kinds.
 */
package stock

enum class ProductKind {
    STANDARD, COMPOUND, VET_DIET, 
    UNKNOWN
}

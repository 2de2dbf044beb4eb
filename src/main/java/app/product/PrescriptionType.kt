/*
 * Category kinds, each mapped to the same-named ProductKind by ProductRepositoryImpl.
 */
package app.product

enum class PrescriptionType { STANDARD, COMPOUND, VET_DIET, UNKNOWN }

/*
 * Vet id and name pair, which implements java.io.Serializable for Java serialization.
 */
package summary

import java.io.Serializable

data class VetSummary(val id: String, val name: String): Serializable

/*
 * Holds a nullable id, a name and an optional list of breeds.
 */
package app.pet3

import breed.Breed

public data class Kind(
  public val id: Int?,
  public val name: String,
  public val breeds: List<Breed>?,
)

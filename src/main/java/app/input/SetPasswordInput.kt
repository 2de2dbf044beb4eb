package app.input

import app.adapter.GraphqlInput

/**
 * token and password are both required and can never be null.
 */
public data class SetPasswordInput(
  public val token: String,
  public val password: String,
) : GraphqlInput

package app.input

import app.adapter.GraphqlInput

/**
 * pin and password are both required, non-null strings.
 */
public data class SetPINInput(
  public val pin: String,
  public val password: String,
) : GraphqlInput

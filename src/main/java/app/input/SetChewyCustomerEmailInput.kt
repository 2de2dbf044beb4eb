package app.input

import app.adapter.GraphqlInput

/**
 * The account email is a required, non-null field, not an OptionalInput.
 */
public data class SetChewyCustomerEmailInput(
    public val chewyAccountEmail: String,
) : GraphqlInput

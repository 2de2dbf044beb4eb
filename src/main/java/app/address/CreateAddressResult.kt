package app.address

public sealed class CreateAddressResult {
  public data class Error(
    public val error: Throwable,
  ) : CreateAddressResult()

  /**
   * Error under the name the address form's reducer matches it by.
   */
  public typealias Failure = Error

  public object Loading : CreateAddressResult()

  public object Empty : CreateAddressResult()

  /**
   * Unlike Error, this also holds per-field validation errors, which may be null.
   */
  public data class CreateAddressError(
    public val throwable: Throwable,
    public val errors: List<AddressValidationError>?,
  ) : CreateAddressResult()
}

/*
 * Maps a create-address Result to a CreateAddressResult: success becomes Empty, while a failure's
 * errors are sorted by field prefix into phone and postal code validation errors. A failure with
 * at least one such error yields CreateAddressError with the throwable and that list; otherwise it
 * yields a plain Error.
 */
package address.flow

import io.reactivex.rxjava3.functions.Function
import app.address.AddressValidationError
import app.address.CreateAddressResult
import hi.f_2
import result.Result
import ei.*

class AddressPhoneFilter<T : Any, R : Any>(val parent: SignedInAddressFetch<*, *>)
    :f_2<Result<*>, CreateAddressResult>{
    override fun c(result: Result<*>): CreateAddressResult {
        return when(result){
            is Result.Success<*> -> {
                CreateAddressResult.Empty
            }
            is Result.Failure -> {
                val errorList = mutableListOf<AddressValidationError>()
                for (error in result.errors) {
                    // Matching is by prefix, so "phone" also catches a field such as
                    // "phoneNumber"; a null field counts as empty and matches neither branch, and
                    // fields with other prefixes are dropped.
                    if (error.field.orEmpty().startsWith("phone")) {
                        errorList.add(AddressValidationError.PhoneNumberError(error.message.orEmpty()))
                    } else if (error.field.orEmpty().startsWith("postalCode")) {
                        errorList.add(AddressValidationError.PostalCodeError(error.message.orEmpty()))
                    }
                }
                if(errorList.isNotEmpty()){
                    CreateAddressResult.CreateAddressError(result.throwable,
                            errorList)
                }
                else{
                    CreateAddressResult.Error(result.throwable)
                }
            }
        }
    }
}

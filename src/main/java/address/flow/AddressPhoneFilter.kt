package address.flow

import app.address.AddressValidationError
import app.address.CreateAddressResult
import hi.f_2
import result.Result

class AddressPhoneFilter<T : Any, R : Any>(val parent: SignedInAddressFetch<*, *>)
    :f_2<Result<*>, CreateAddressResult>{
    override fun c(result: Result<*>): CreateAddressResult {
        return when(result){
            is Result.Success<*> -> {
                // A success carries no data onward; callers only see Empty.
                CreateAddressResult.Empty
            }
            is Result.Failure -> {
                val errorList = mutableListOf<AddressValidationError>()
                // Only fields starting with "phone" or "postalCode" become validation errors;
                // other field errors are dropped.
                for (error in result.errors) {
                    if (error.field.startsWith("phone")) {
                        errorList.add(AddressValidationError.PhoneNumberError(error.message))
                    } else if (error.field.startsWith("postalCode")) {
                        errorList.add(AddressValidationError.PostalCodeError(error.message))
                    }
                }
                // With no matching fields, only the throwable is kept.
                if(errorList.isNotEmpty()){
                    CreateAddressResult.CreateAddressError(result.throwable,
                            errorList)
                }
                else{
                    CreateAddressResult.Failure(result.throwable)
                }
            }
        }
    }
}

// R8 names in androidx.lifecycle: q_2 is MutableLiveData (its i setValue), and the R8 names of SavedStateHandle's
// members (a get, d remove, e set), each handing on to the public member.
package androidx.lifecycle

typealias q_2<T> = MutableLiveData<T>

/** setValue */
fun <T> MutableLiveData<T>.i(value: T) {
    setValue(value)
}

/** get */
fun <T> SavedStateHandle.a(key: String): T? = get<T>(key)

/** remove */
fun <T> SavedStateHandle.d(key: String): T? = remove<T>(key)

/** set */
fun <T> SavedStateHandle.e(key: String, value: T?) = set(key, value)

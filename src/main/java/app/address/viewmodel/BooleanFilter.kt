package app.address.viewmodel

object BooleanFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
  override fun test(t: Any): Boolean {
    // This expects the Pair from AddressCombiner. Any other type throws.
    return (t as Pair<*, *>).second as Boolean
  }
}

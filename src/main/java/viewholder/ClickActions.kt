package viewholder

/**
 * Runs a row's action when one is set; the row holders forward their clicks through it.
 */
fun (() -> Unit)?.onClick() {
    this?.invoke()
}

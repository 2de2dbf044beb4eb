/*
 * Unboxes the nullable flag with !! and wraps it in an OfferMiveliaChangedEvent.
 */
package app.clients2

internal object OfferMiveliaMapper : hi.f_2<Boolean?, SearchEvent.OfferMiveliaChangedEvent> {
	override fun c(value: Boolean?) = SearchEvent.OfferMiveliaChangedEvent(value!!)
}

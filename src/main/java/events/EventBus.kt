package events

/**
 * The filter sheets' bus: a pick is published to the current subscribers, which read it as the
 * processor the bus is.
 */
class EventBus<T : Any> : bi.b_2<T>() {
    fun publish(event: T) = c(event)
}

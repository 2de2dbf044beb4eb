package calvara

object FilterVetMapper : hi.f_2<Any, Any> {

    /**
     * Passes only the StaffDetails on to the filter transformer. Throws for any other event type.
     */
    override fun c(t: Any): Any {
        return (t as TelvoVikEvent.VetFilterEvent).vet
    }
}

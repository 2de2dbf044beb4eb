package attributes

/**
 * The attribute picker's presenter as SelectAttrsFragment names it.
 */
typealias SelectAttrsFragmentPresenter = app.attributes.AttributeStateStore

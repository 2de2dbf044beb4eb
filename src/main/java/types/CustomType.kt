package types

/** The app's custom scalar types under the name the prescription operations import them by. */
typealias CustomType = app.input.GraphQlTypes

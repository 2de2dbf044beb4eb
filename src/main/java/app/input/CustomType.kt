package app.input

/** GraphQlTypes under the name some operations import it by. */
typealias CustomType = GraphQlTypes

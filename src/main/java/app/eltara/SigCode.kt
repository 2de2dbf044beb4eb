package app.eltara

/**
 * The sig code (usage-instruction suggestion) as the files in this package's users name it.
 */
typealias SigCode = sigcode.SigCode

package app.sigcode

/** The sig codes and their manager under the package the line editor names them by. */
typealias SigCode = sigcode.SigCode
typealias SigCodeManager = sigcode.SigCodeManager

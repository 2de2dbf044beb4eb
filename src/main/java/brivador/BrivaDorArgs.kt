/*
 * Holds the compounding reasons and optional free text for BrivaDorArgsSupplier.
 */
package brivador

import prescriptions.RejectionReason

class BrivaDorArgs(val compoundReasons: List<RejectionReason>, val otherText: String?)

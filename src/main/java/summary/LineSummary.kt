/*
 * Holds the pet summary of one order line, which may be null.
 */
package summary

import app.pet2.PetSummary

data class LineSummary(val pet: PetSummary?)

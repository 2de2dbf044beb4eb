package app.mapper3

import app.bradeto.MiveliaTypeData
import app.brarivo.MiveliaType

/**
 * ModelMappers.toMiveliaType in the extension form that the Kotlin callers import.
 */
fun MiveliaTypeData.toMiveliaType(): MiveliaType = ModelMappers.toMiveliaType(this)

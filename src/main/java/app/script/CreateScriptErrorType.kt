package app.script

/** Why a line could not be written. */
enum class CreateScriptErrorType { UNKNOWN }

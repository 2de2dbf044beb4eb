package app.garnevan

sealed class GarneVanResult {
    data class Success(
        val chaseCipherKey: String
    ) : GarneVanResult()

    data class Error(
        val error: Throwable,
    ) : GarneVanResult()

    /**
     * Loading is a singleton, so an equality check is enough to detect it.
     */
    object Loading : GarneVanResult()

    /** Error under the name the card form's presenter reads it by. */
    typealias Failed = Error
}

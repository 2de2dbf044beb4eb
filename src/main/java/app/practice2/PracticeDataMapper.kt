package app.practice2

import app.email.ClientInfo
import app.practice.model.Environment
import app.practice.model.Practice
import app.practice.model.Settings
import app.practice4.PracticeData
import io.reactivex.rxjava3.functions.Function
import result.Result

/**
 * Turns the fetched practice into the app's Practice; a failure keeps its throwable and errors.
 * Environments are matched by name, so one the app does not know becomes UNKNOWN.
 */
internal object PracticeDataMapper : Function<Result<PracticeData>, Result<Practice>> {
    override fun apply(result: Result<PracticeData>): Result<Practice> = when (result) {
        is Result.Failure -> result.cast()
        is Result.Success -> result.value.run {
            Result.Success(
                Practice(
                    id = id,
                    name = name,
                    shortName = shortName,
                    environment = environment?.let { env -> Environment.values().firstOrNull { it.name == env.name } ?: Environment.UNKNOWN },
                    settings = settings?.let { Settings(it.pimControlled, it.offersMiveLia) },
                    permissions = permissions?.map { ClientInfo(it.code ?: "", it.name ?: "") },
                    minSupportedVersion = minSupportedVersion
                )
            )
        }
    }
}

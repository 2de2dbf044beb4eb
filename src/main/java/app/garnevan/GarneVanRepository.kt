package app.garnevan

import io.reactivex.rxjava3.core.Single
import ei.p_2
import result.Result
import ei.*

public interface GarneVanRepository {
    /**
     * Failures come back as Result values, which GarneVanResultMapper turns into
     * GarneVanResult.Error.
     */
    public fun fetchKey(action: Action): Single<Result<String>>
}

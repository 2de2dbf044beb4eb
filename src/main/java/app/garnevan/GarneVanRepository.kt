package app.garnevan

import ei.p_2
import result.Result

public interface GarneVanRepository {
    /**
     * Failures come back as Result values, which GarneVanResultMapper turns into
     * GarneVanResult.Error.
     */
    public fun fetchKey(action: Action): p_2<Result<String>>
}

package app.pet.repo

import kinddata.KindData
import mappers.toBreed
import app.pet3.Kind
import result.Result

class KindListMapper(val repo: PetRepository) : hi.f_2<Result<List<KindData>>, Result<List<Kind>>> {
    /**
     * On success the kinds are built, saved locally, and then returned. On failure nothing is
     * saved.
     */
    override fun c(result: Result<List<KindData>>): Result<List<Kind>> {
        return when (result) {
            is Result.Success -> {
                val kinds: MutableList<Kind> = ArrayList()
                for (kindData in result.value) {
                    // A kind with null breeds keeps null instead of getting an empty list.
                    kinds.add(Kind(kindData.id, kindData.name, kindData.breeds?.map { it.toBreed() }))
                }
                repo.dao.saveKinds(kinds)
                Result.Success(kinds)
            }
            is Result.Failure -> result.cast()
        }
    }
}

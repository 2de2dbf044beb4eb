package data.csv

import app.items.ItemsStore
import hi.e
import ni.j_2
import pet.source.PetDataSource
import result.Result
import sig.SigCode
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class CsvOrderLoader(private val stream: InputStream, private val cache: ItemsStore) :
    PetDataSource {
    override fun getCompletion(): ei.a_2 {
        // The whole stream is parsed synchronously before anything is returned.
        val reader = BufferedReader(InputStreamReader(stream))
        var line = reader.readLine()
        val result = ArrayList<SigCode>()
        while(line != null) {
            // Each line needs at least two comma-separated fields. An empty or one-field line
            // throws IndexOutOfBoundsException, and extra fields are ignored.
            val (middle, net) = line.split(",")
            result.add(SigCode(middle, net))
            line = reader.readLine()
        }
        return j_2(ei.e.w(Result.Success(result)),
            e { if(it is Result.Success<*>) cache.setItems(it.value as List<SigCode>) }).t {
                ei.a_2.d(ValueCallable(it))
            }
    }

    override fun observeItems(): ei.e<List<SigCode>> {
        return cache.getItems()
    }
}

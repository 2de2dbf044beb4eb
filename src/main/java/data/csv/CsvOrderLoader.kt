/*
 * Turns each line of a comma-separated stream into a SigCode, then builds the returned Completable
 * from that list together with a callback that writes a successful result's list into ItemsStore.
 * observeItems only forwards what the store holds. The whole stream is read as soon as sync is
 * called, before anything subscribes.
 */
package data.csv

import app.items.ItemsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import hi.e
import ni.j_2
import pet.source.PetDataSource
import result.Result
import sigcode.SigCode
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import ei.*

class CsvOrderLoader(private val stream: InputStream, private val cache: ItemsStore) :
    PetDataSource {
    override fun sync(): Completable {
        val reader = BufferedReader(InputStreamReader(stream))
        var line = reader.readLine()
        val result = ArrayList<SigCode>()
        while(line != null) {
            // Only the first two fields are used: "a,b,c" gives middle "a" and net "b". A line
            // without a comma, including an empty one, throws IndexOutOfBoundsException.
            val (middle, net) = line.split(",")
            result.add(SigCode(middle, net))
            line = reader.readLine()
        }
        return j_2(ei.e.w(Result.Success(result)),
            e { if(it is Result.Success<*>) cache.setItems(it.value as List<SigCode>) }).t {
                ei.a_2.d(ValueCallable(it))
            }
    }

    override fun observeItems(): Flowable<List<SigCode>> {
        return cache.getItems()
    }
}

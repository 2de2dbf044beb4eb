// R8 name of Play Core's Task.addOnSuccessListener(Executor, listener) (d), handing on to the public member.
package ye

import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task
import java.util.concurrent.Executor

/** addOnSuccessListener */
fun <ResultT> Task<ResultT>.d(executor: Executor, listener: OnSuccessListener<in ResultT>): Task<ResultT> =
    addOnSuccessListener(executor, listener)

// R8 name of com.google.android.play.core.tasks.OnSuccessListener: f is onSuccess.
package ye;

import com.google.android.play.core.tasks.OnSuccessListener;

public interface b_2<ResultT> extends OnSuccessListener<ResultT> {
    /** onSuccess */
    void f(ResultT result);

    @Override
    default void onSuccess(ResultT result) { f(result); }
}

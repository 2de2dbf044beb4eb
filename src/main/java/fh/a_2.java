// R8 name of com.jakewharton.rxbinding4.view.ViewClickObservable (fh.a is the same class): the view's clicks.
package fh;

import android.view.View;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import kotlin.Unit;

public class a_2 extends ei.j_2<Unit> {
    private final Observable<Unit> clicks;

    public a_2(View view) { clicks = RxView.clicks(view); }

    @Override
    protected void subscribeActual(Observer<? super Unit> observer) { clicks.subscribe(observer); }
}

// R8 name of com.jakewharton.rxbinding4.widget.CompoundButtonCheckedChangeObservable: the checked state, then each change.
package gh;

import android.widget.CompoundButton;
import com.jakewharton.rxbinding4.widget.RxCompoundButton;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class b_2 extends ei.j_2<Boolean> {
    private final Observable<Boolean> changes;

    /**
     * The button keeps one checked-change listener, so a second subscription takes it over from
     * the first.
     */
    public b_2(CompoundButton view) { changes = RxCompoundButton.checkedChanges(view); }

    /**
     * No operators are added, and disposing the subscription removes the listener RxBinding set on
     * the button.
     */
    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) { changes.subscribe(observer); }
}

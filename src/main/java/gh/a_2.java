// R8 name of com.jakewharton.rxbinding4.widget.AdapterViewItemSelectionObservable: the selected position, then each change.
package gh;

import android.widget.AdapterView;
import com.jakewharton.rxbinding4.widget.RxAdapterView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Each subscription goes straight to RxBinding's item-selection stream, which is built once in the
 * constructor.
 */
public final class a_2 extends ei.j_2<Integer> {
    private final Observable<Integer> selections;

    /**
     * The view keeps one selection listener, so a newer subscription replaces the listener an
     * earlier subscriber relied on.
     */
    public a_2(AdapterView<?> view) { selections = RxAdapterView.itemSelections(view); }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) { selections.subscribe(observer); }
}

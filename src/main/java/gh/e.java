// R8 name of com.jakewharton.rxbinding4.widget.TextViewTextChangesObservable: the view's text, then each change.
package gh;

import android.widget.TextView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Subscribing hands the observer straight to RxBinding's text stream, which is built once in the
 * constructor.
 */
public final class e extends ei.j_2<CharSequence> {
    private final Observable<CharSequence> changes;

    /**
     * RxBinding adds a TextWatcher for each subscription, so several subscribers can watch one
     * view, and disposing removes only that watcher.
     */
    public e(TextView view) { changes = RxTextView.textChanges(view); }

    @Override
    protected void subscribeActual(Observer<? super CharSequence> observer) { changes.subscribe(observer); }
}

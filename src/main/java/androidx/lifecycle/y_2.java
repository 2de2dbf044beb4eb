// R8 name of androidx.lifecycle.ViewModel: a is onCleared.
package androidx.lifecycle;

public abstract class y_2 extends ViewModel {
    /** onCleared */
    protected void a() { super.onCleared(); }

    @Override
    protected final void onCleared() { a(); }
}

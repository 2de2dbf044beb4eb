// R8 outline class a.b_2 (library members only): b is Disposable.empty(), n a StringBuilder that starts with s.
package a;

import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 {
    private b_2() {}

    /** Disposable.empty() */
    public static Disposable b() { return Disposable.empty(); }

    /** new StringBuilder().append(s) */
    public static StringBuilder n(String s) { return new StringBuilder().append(s); }
}

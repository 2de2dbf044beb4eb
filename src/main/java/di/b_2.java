// R8 name of the same class as di.b (R8 gave it two names): a is mainThread.
package di;

import io.reactivex.rxjava3.core.Scheduler;

public final class b_2 {
    /** mainThread */
    public static Scheduler a() { return b.a(); }
}

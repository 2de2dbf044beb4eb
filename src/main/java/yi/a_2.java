// R8 name of io.reactivex.rxjava3.schedulers.Schedulers: b is io().
package yi;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    /** io() */
    public static final Scheduler b = Schedulers.io();
}

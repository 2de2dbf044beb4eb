// R8 name of io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (b_2 is the same class): a is mainThread.
package di;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public class b {
    /** mainThread */
    public static Scheduler a() { return AndroidSchedulers.mainThread(); }
}

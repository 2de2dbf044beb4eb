// R8 name of com.google.android.play.core.tasks.TaskExecutors: a is MAIN_THREAD.
package ye;

import com.google.android.play.core.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {}

    /** MAIN_THREAD */
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}

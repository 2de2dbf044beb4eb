// R8 name of timber.log.Timber: b is the planted trees (forestAsArray, read as Timber.forest() at each
// iteration), b_2 Timber.Tree (its d is log without the tag).
package fk;

import timber.log.Timber;

public final class a_2 {
    private a_2() {}

    /** forestAsArray */
    public static final Iterable<Timber.Tree> b = () -> Timber.forest().iterator();

    /** Timber.Tree: d is log without the tag */
    public abstract static class b_2 extends Timber.Tree {
        /** log, without the tag */
        protected abstract void d(int priority, String message, Throwable t);

        @Override
        protected final void log(int priority, String tag, String message, Throwable t) { d(priority, message, t); }
    }
}

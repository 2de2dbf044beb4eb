// R8 name of androidx.recyclerview.widget.DiffUtil: a is calculateDiff, c_2 DiffUtil.DiffResult (forwarding to the
// real result; its b is dispatchUpdatesTo).
package androidx.recyclerview.widget;

public final class q_2 {
    private q_2() {}

    /** calculateDiff */
    public static c_2 a(DiffUtil.Callback callback) { return new c_2(DiffUtil.calculateDiff(callback)); }

    /** DiffUtil.DiffResult */
    public static final class c_2 {
        private final DiffUtil.DiffResult result;

        c_2(DiffUtil.DiffResult result) { this.result = result; }

        /** dispatchUpdatesTo */
        public void b(RecyclerView.Adapter<?> adapter) { result.dispatchUpdatesTo(adapter); }
    }
}

// R8 name of io.reactivex.rxjava3.functions.Cancellable (cancel keeps its name).
package hi;

import io.reactivex.rxjava3.functions.Cancellable;

public interface d_2 extends Cancellable {
}

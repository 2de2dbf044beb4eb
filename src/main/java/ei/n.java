// R8 name of io.reactivex.rxjava3.core.Observer: a onComplete, b onError, c onNext, d onSubscribe.
package ei;

import io.reactivex.rxjava3.disposables.Disposable;

public interface n<T> {
    void a();

    void b(Throwable error);

    void c(T value);

    void d(Disposable d);
}

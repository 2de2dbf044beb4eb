package fi

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** CompositeDisposable.add */
fun CompositeDisposable.c(disposable: Disposable): Boolean = add(disposable)

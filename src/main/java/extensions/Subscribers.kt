package extensions

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

/**
 * A subscriber that hands each item to onNext and requests without bound. An error reaches
 * RxJavaPlugins as a missing-handler error, as with subscribe(onNext).
 */
fun <T> lambdaSubscriber(onNext: Consumer<T>): LambdaSubscriber<T> =
    LambdaSubscriber(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)

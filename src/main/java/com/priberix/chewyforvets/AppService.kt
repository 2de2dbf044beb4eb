/*
 * Runs background work for as long as the application stays bound to it. onCreate fills the
 * injected fields from the application component. onBind then starts one reactive chain per
 * feature that reacts to changes in sign-in state, plus a repository sync that always starts and
 * chains that log analytics on sign-out and on preference changes. All subscriptions go into one
 * container that onUnbind clears, so each bind starts a fresh set.
 */
package com.priberix.chewyforvets

import account.AccountRepository
import account.ReadyStateMapper
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.analytics.UserProperty
import app.base.getApplicationComponent
import app.order.sync.OrderFacade
import app.order.sync.SignedInStatusMapper
import app.pet2.PetInteractor
import app.pet2.SessionStateFunction
import app.practice.PracticeUseCase
import app.practice.SignedInMapper
import app.preferences.PreferenceSettings
import app.product2.ProductInteractor
import app.product2.SignedInStateMapper
import app.tracking.EventDispatcher
import app.logging.bugsnag.MessageSink
import auth4.SessionManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import sigcode.SigCodeManager

class AppService: Service() {

    /**
     * All of these are lateinit and set only by injectAppService in onCreate, so touching one
     * earlier throws.
     */
    @Inject lateinit var preferencesManager: PreferenceSettings
    @Inject lateinit var analyticsManager: EventDispatcher
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var userManager: AccountRepository
    @Inject lateinit var orderManager: OrderFacade
    @Inject lateinit var productManager: ProductInteractor
    @Inject lateinit var sigCodeManager: SigCodeManager
    @Inject lateinit var petManager: PetInteractor
    @Inject lateinit var practiceManager: PracticeUseCase
    @Inject lateinit var logger: MessageSink
    /**
     * A plain Binder with no interface, so clients get nothing to call and binding only keeps the
     * service running.
     */
    private val binder = Binder()
    /**
     * Holds every chain started in onBind so they can be cancelled together.
     */
    private val subscriptions = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder {
        logger.write("AppService onBind")
        // distinctUntilChanged lets the mapper run only when the signed-in flag changes, so true,
        // true, false triggers it twice. switchMapCompletable cancels the running work when the
        // next value arrives.
        subscriptions.add(
            productManager.sessionManager.isSignedIn()
                .distinctUntilChanged()
                .switchMapCompletable(SignedInStateMapper(productManager))
                .subscribe())
        // Unlike the product and pet chains, this one drops false values, so orders are handled
        // only on sign-in and a sign-out does not stop work already running.
        subscriptions.add(
            orderManager.sessionManager.isSignedIn()
                .distinctUntilChanged()
                .filter { it }
                .switchMapCompletable(SignedInStatusMapper<Any, CompletableSource>(orderManager))
                .subscribe())
        subscriptions.add(
            userManager.sessionManager.isSignedIn()
                .distinctUntilChanged()
                .filter { it }
                .switchMapCompletable(ReadyStateMapper(userManager))
                .subscribe())
        subscriptions.add(
            petManager.sessionManager.isSignedIn()
                .distinctUntilChanged()
                .switchMapCompletable(SessionStateFunction(petManager))
                .subscribe())
        // This sync is not gated on sign-in and starts at every bind.
        subscriptions.add(sigCodeManager.repository.sync().subscribe())
        subscriptions.add(
            practiceManager.sessionManager.isSignedIn()
                .distinctUntilChanged()
                .switchMapCompletable(SignedInMapper(practiceManager))
                .subscribe())

        // Analytics are flushed on the main thread each time the session changes to signed out.
        subscriptions.add(
            sessionManager.isSignedIn()
                .distinctUntilChanged()
                .filter { it.not() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                   analyticsManager.flushAll()
                })
        // There is no distinctUntilChanged before the filter, so every true emission restarts the
        // preference stream. The distinctUntilChanged after switchMap keeps repeats of the same
        // setting from being logged twice, so true then true logs once.
        subscriptions.add(
            sessionManager.isSignedIn()
                .filter { it }
                .switchMap { preferencesManager.observeBiometricSignIn() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { analyticsManager.logEvent(UserProperty.BiometricsProperty(it == true)) }
         )
        subscriptions.add(
            sessionManager.isSignedIn()
                .filter { it }
                .switchMap { preferencesManager.observeShowEltaRa() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { analyticsManager.logEvent(UserProperty.EltaRaProperty(it == true)) }
        )

        return this.binder
    }

    /**
     * Android calls onCreate before onBind, so the fields used in onBind are injected by then.
     */
    override fun onCreate() {
        super.onCreate()

        this
                .getApplicationComponent()
                .injectAppService(this)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // clear cancels every chain but keeps the container usable, which a later onBind relies
        // on, whereas dispose would make it dispose anything added afterwards.
        subscriptions.clear()
        logger.write("AppService onUnbind")
        return super.onUnbind(intent)
    }
}

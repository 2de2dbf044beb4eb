/*
 * Sets up the process when it starts. onCreate loads or creates an RSA key pair in the Android
 * keystore and uses it to build encrypted preferences. It then wires the dependency graph into
 * applicationComponent and keeps that graph's event dispatcher. After that it binds AppService,
 * turns on Firebase analytics, crash and performance collection, sends Timber logs to an error
 * reporter and wraps the default uncaught-exception handler. Other components reach the graph by
 * asking getSystemService for a fixed name, and the static instance() returns the application once
 * onCreate has started.
 */
package com.priberix.chewyforvets

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.security.KeyPairGeneratorSpec
import app.analytics.SuperProperty
import app.di.AppDependencies
import app.di3.ApplicationComponent
import app.logging.bugsnag.BugsnagLogTree
import app.mapper2.ModelMappers
import app.secure.EncryptedPreferences
import app.tracking.EventDispatcher
import app.base.CrashHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import config.ConfigurationFactory
import reporting.ErrorReporter
import timber.log.Timber
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.security.auth.x500.X500Principal

class AndroidApplication : Application() {

    lateinit var analyticsManager: EventDispatcher
    lateinit var applicationComponent: ApplicationComponent

    /**
     * The custom name returns the graph built in onCreate, and asking for it before onCreate
     * assigns it throws, because the field is lateinit. Every other name goes to the platform.
     */
    override fun getSystemService(name: String): Any? {
        return when (name) {
            "SYSTEM_SERVICE_APPLICATION_COMPONENT" -> applicationComponent
            else -> super.getSystemService(name)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so instance() works for any code reached from the rest of onCreate.
        application = this

        // load the stored RSA key pair, or generate a new one
        fun generateRSAKey(): KeyPair {
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // The Android keystore has no file or password, so it is opened by loading with
                // null parameters.
                keyStore.load(null)

                // getEntry gives null when the alias is absent. An entry of another type makes the
                // cast throw, and the catch below logs that and falls through to key creation.
                val entry = keyStore.getEntry("app-key", null) as KeyStore.PrivateKeyEntry?
                if (entry != null) {
                    return KeyPair(entry.certificate.publicKey, entry.privateKey)
                }
            } catch (e1: Exception) {
                Timber.e(Exception("Loading Rsa Key Error"))
            }

            // Create new keys
            try {
                // The certificate is valid from now for one calendar year. For example, a key made
                // now stops being valid at the same moment one year later.
                val cal = Calendar.getInstance()
                val start = cal.time
                cal.add(Calendar.YEAR, 1)
                val end = cal.time

                // The spec uses the same alias that the lookup above reads, so the next launch
                // finds this key instead of making another one.
                val spec: AlgorithmParameterSpec = KeyPairGeneratorSpec.Builder(this)
                        .setAlias("app-key")
                        .setSubject(X500Principal("CN=%s, OU=%s".format("app-key", packageName)))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start)
                        .setEndDate(end)
                        .build()

                val kpGenerator: KeyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                kpGenerator.initialize(spec)
                return kpGenerator.generateKeyPair()
            } catch (e: InvalidAlgorithmParameterException) {
                // Only these three checked exceptions are wrapped. Anything else thrown while
                // generating propagates as is, and either way onCreate fails.
                throw RuntimeException("Couldn't initialize crypto", e)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("Couldn't initialize crypto", e)
            } catch (e: NoSuchProviderException) {
                throw RuntimeException("Couldn't initialize crypto", e)
            }
        }

        val rsaKey = generateRSAKey()

        // The key pair must exist before the preferences, and the preferences before the
        // dependencies, since each is passed to the next.
        val preferencesManager = EncryptedPreferences(this, rsaKey)
        val dependencies = AppDependencies(this, preferencesManager)
        val mappers = ModelMappers()
        val configurationFactory = ConfigurationFactory()
        val eventFactory = ConfigurationFactory()
        this.applicationComponent = ApplicationComponent(dependencies, mappers, configurationFactory, eventFactory)
        // Set before the crash handler is created below, because that handler is given this
        // dispatcher.
        this.analyticsManager = applicationComponent.eventDispatcher()

        // bind to AppService
        bindService(Intent(this, AppService::class.java), serviceConnection, BIND_AUTO_CREATE)

        // Collection is switched on at every start for analytics, crash reporting and performance
        // alike, with no condition.
        FirebaseAnalytics.getInstance(this).run {
            setAnalyticsCollectionEnabled(true)
        }

        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }

        FirebasePerformance.getInstance().run {
            isPerformanceCollectionEnabled = true
        }

        val bugsnag = ErrorReporter(this)

        // Logs written before this line, such as the key-loading error above, do not reach this
        // tree.
        Timber.plant(BugsnagLogTree(bugsnag))

        // The crash handler is installed only when a default handler already exists, and it is
        // given that previous handler.
        Thread.getDefaultUncaughtExceptionHandler()?.let { defaultHandler ->
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(
                    defaultHandler,
                    this.analyticsManager
            ))
        }
        this.analyticsManager.logUser(SuperProperty.DebugEnabledSuperProperty())
    }

    /**
     * Initialized with the object, before onCreate runs, so it is ready when bindService uses it
     * even though it is declared later. Both callbacks do nothing, so the bind only serves to
     * create the service and keep it bound.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    companion object {
        /**
         * Set in onCreate, so reading it through instance() any earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: AndroidApplication

        fun instance(): Application = application
    }
}

package app.di3

import com.priberix.chewyforvets.ui.main.MainActivity

/*
 * The screens read AppComponent's getters in property style (component.analytics), as the Java
 * getters of a Java interface would read; these properties give them that form.
 */
val AppComponent.networkService get() = getNetworkService()
val AppComponent.localStorage get() = getLocalStorage()
val AppComponent.sessionRepository get() = getSessionRepository()
val AppComponent.petRepository get() = getPetRepository()
val AppComponent.appointmentRepository get() = getAppointmentRepository()
val AppComponent.orderRepository get() = getOrderRepository()
val AppComponent.analytics get() = getAnalytics()
val AppComponent.cartRepository get() = getCartRepository()
val AppComponent.preferences get() = getPreferences()
val AppComponent.database get() = getDatabase()
val AppComponent.notificationManager get() = getNotificationManager()
val AppComponent.petManager get() = getPetManager()
val AppComponent.mainActivity: MainActivity get() = getMainActivity()

/*
 * The names some screens read the same getters by, after the type each returns.
 */
val AppComponent.orderFacade get() = getNotificationManager()
val AppComponent.preferenceSettings get() = getAnalytics()
val AppComponent.sessionManager get() = getAppointmentRepository()
val AppComponent.accountRepository get() = getOrderRepository()
val AppComponent.practiceUseCase get() = getCartRepository()

/*
 * The names the order flow's screens read them by.
 */
val AppComponent.userRepository @JvmName("userRepositoryProperty") get() = getOrderRepository()
val AppComponent.userManager get() = getOrderRepository()
val AppComponent.practiceManager get() = getCartRepository()
val AppComponent.analyticsManager get() = getPreferences()

/*
 * The same getters in the call form some screens use (component.userManager()), named after the
 * fragment fields they fill.
 */
fun AppComponent.preferencesManager() = getAnalytics()
fun AppComponent.sessionManager() = getAppointmentRepository()
fun AppComponent.userManager() = getOrderRepository()
fun AppComponent.mainActivity(): MainActivity = getMainActivity()

/*
 * The getters the client profile calls, named after what it fills with them.
 */
fun AppComponent.getConfiguration() = getAnalytics()
fun AppComponent.getEventTracker() = getPreferences()
fun AppComponent.getPracticeRepository() = getCartRepository()
fun AppComponent.getUserRepository() = getOrderRepository()
fun AppComponent.getLogger() = getNotificationManager()

/*
 * The getters the client's addresses screen calls, named after what it fills with them.
 */
fun AppComponent.getAnalyticsTracker() = getPreferences()
@JvmName("getSessionManagerCall") fun AppComponent.getSessionManager() = getAppointmentRepository()
fun AppComponent.getErrorHandler() = getNotificationManager()
@JvmName("getAccountRepositoryCall") fun AppComponent.getAccountRepository() = getOrderRepository()
@JvmName("getPracticeUseCaseCall") fun AppComponent.getPracticeUseCase() = getCartRepository()
fun AppComponent.getFeatureFlags() = getAnalytics()

/*
 * The getters the new-prescription payment screen calls, named after the fragment fields and the
 * presenter arguments it fills with them (the key flow is its payment service).
 */
fun AppComponent.notificationManager() = getNotificationManager()
fun AppComponent.analytics() = getAnalytics()
fun AppComponent.sessionRepository() = getAppointmentRepository()
fun AppComponent.appointmentRepository() = getOrderRepository()
fun AppComponent.cartRepository() = getCartRepository()
fun AppComponent.preferences() = getPreferences()
fun AppComponent.paymentService() = getSessionRepository()

/*
 * The getters the new-prescription order summary calls, named after the fragment fields it fills.
 */
fun AppComponent.orderManager() = getNotificationManager()
fun AppComponent.practiceManager() = getCartRepository()
fun AppComponent.analyticsManager() = getPreferences()

/*
 * Declares the same twelve dependency getters as AppComponent with the same return types, then
 * getNavigator in place of getMainActivity, then three inject methods. As in AppComponent, the
 * return type rather than the name says what each getter supplies; getDatabase, for example,
 * returns AddressStore.
 */
package app.di3

import app.base.BaseFragment
import app.base.SessionFragment
import app.garnevan.GarneVanFlow
import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.preferences.PreferenceSettings
import app.practice.PracticeUseCase
import app.product2.ProductInteractor
import app.tracking.EventDispatcher
import address.flow.AddressStore
import com.priberix.chewyforvets.AppService
import app.petstore.PetStore
import app.storage.LocalStorage
import qj.u

interface AppServiceComponent {
    fun getNetworkService(): ProductInteractor
    fun getLocalStorage(): LocalStorage
    fun getSessionRepository(): GarneVanFlow
    fun getPetRepository(): PetStore
    fun getAppointmentRepository(): auth4.SessionManager
    fun getOrderRepository(): account.AccountRepository
    fun getAnalytics(): PreferenceSettings
    fun getCartRepository(): PracticeUseCase
    fun getPreferences(): EventDispatcher
    fun getDatabase(): AddressStore
    fun getNotificationManager(): OrderFacade
    fun getPetManager(): PetInteractor
    fun getNavigator(): u

    /**
     * There is one inject method for each target type: AppService, SessionFragment and
     * BaseFragment.
     */
    fun injectAppService(appService: AppService)

    fun injectReceiver(receiver:SessionFragment)

    fun injectWorker(worker:BaseFragment)
}

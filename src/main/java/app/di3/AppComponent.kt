/*
 * Declares the getters that an application-level component exposes: twelve dependencies plus
 * MainActivity. Each getter's return type, not its name, says what it supplies; getAnalytics
 * returns PreferenceSettings and getNetworkService returns ProductInteractor, so callers should
 * choose a getter by its type.
 */
package app.di3

import app.garnevan.GarneVanFlow
import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.preferences.PreferenceSettings
import app.practice.PracticeUseCase
import app.product2.ProductInteractor
import app.tracking.EventDispatcher
import address.flow.AddressStore
import com.priberix.chewyforvets.ui.main.MainActivity
import app.petstore.PetStore
import app.storage.LocalStorage

interface AppComponent {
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
    /**
     * The one getter here that AppServiceComponent does not declare.
     */
    fun getMainActivity(): MainActivity
}

package createpet

import app.di3.AppComponent
import app.pet5.ClientFormProvider
import app.pet5.PetFormViewModel
import com.priberix.chewyforvets.ui.main.pages.directory.pets.create.CreatePetFragment

/**
 * Wires CreatePetFragment: its presenter comes from the activity's presenter store under
 * "CreatePetFragmentPresenter" + uniqueId, built by ClientFormProvider when the key has none, so
 * it outlives the fragment's view until the fragment releases it.
 */
class DaggerCreatePetComponent private constructor(
    private val appComponent: AppComponent,
    private val module: CreatePetModule
) {
    fun inject(fragment: CreatePetFragment) {
        val activity = appComponent.getMainActivity()
        val provider = ClientFormProvider(module.clientInfo(), appComponent.getPetManager(), activity)
        fragment.presenter = activity.getOrCreatePresenter(
            "CreatePetFragmentPresenter" + module.uniqueId, provider) as PetFormViewModel
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: CreatePetModule? = null

        fun appComponent(component: AppComponent) = apply { appComponent = component }

        fun createPetModule(module: CreatePetModule) = apply { this.module = module }

        fun build() = DaggerCreatePetComponent(
            checkNotNull(appComponent) { "AppComponent must be set" },
            checkNotNull(module) { "CreatePetModule must be set" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

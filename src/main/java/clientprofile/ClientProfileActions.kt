package clientprofile

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import app.brarivo.MiveliaType
import app.clientprofile.ClientProfileAction
import app.user.UserDetails
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import com.priberix.chewyforvets.ui.main.pages.directory.clients.profile.ClientProfileFragment
import navigation.buildSlideOptionsWithDefaults
import java.util.Calendar
import java.util.Date

/*
 * What the client profile's rows and menu do when tapped. Each carries the client's autoships as
 * the screen had them when the row was built.
 */

/**
 * The edit menu item: opens the client's form with the client's id.
 */
class EditClientAction(private val fragment: ClientProfileFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = fragment.requireArguments().getString(fragment.getString(R.string.client_id_extra))
        fragment.navController.navigate(
            R.id.createEditClientFragment,
            Bundle().apply { putString(fragment.getString(R.string.client_id_extra), id) },
            buildSlideOptionsWithDefaults()
        )
        return true
    }
}

/**
 * Tapping the e-mail: opens a mail app addressed to the client.
 */
class EmailAction(
    val fragment: ClientProfileFragment,
    val userDetails: UserDetails,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + userDetails.email))
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}

/**
 * Tapping the phone number: opens the dialler with the default shipping address's phone.
 */
class PhoneAction(
    val fragment: ClientProfileFragment,
    val userDetails: UserDetails,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        val phone = userDetails.defaultShipmentAddress?.phone ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}

/**
 * The add-pet button: opens the pet form for this client.
 */
class AddPetAction(
    val fragment: ClientProfileFragment,
    val userDetails: UserDetails,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigate(
            R.id.createPetFragment,
            Bundle().apply {
                putParcelable(fragment.getString(R.string.client), User(userDetails.getFullName(), userDetails.id))
                putBoolean(fragment.getString(R.string.addingPet), true)
            },
            buildSlideOptionsWithDefaults()
        )
    }
}

/**
 * The address row's "view all": opens the client's addresses.
 */
class AddressAction(
    val fragment: ClientProfileFragment,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        val id = fragment.requireArguments().getString(fragment.getString(R.string.client_id_extra))
        fragment.navController.navigate(
            R.id.clientAddressFragment,
            Bundle().apply { putString(fragment.getString(R.string.client_id_extra), id) },
            buildSlideOptionsWithDefaults()
        )
    }
}

/**
 * An autoship's "change date": picks a new recurring date, from tomorrow on, and hands it to the
 * presenter.
 */
class ChangeDateAction(
    val mivelia: MiveliaType,
    val fragment: ClientProfileFragment,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        mivelia.recurringDate?.let { calendar.time = it }
        val dialog = DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                fragment.stateEvents.onNext(ClientProfileAction.BaseConstants(mivelia, picked.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
        dialog.datePicker.minDate = tomorrow.timeInMillis
        dialog.show()
    }
}

/**
 * An autoship's "order now": moves its next date to today, so that it ships now.
 */
class OrderNowAction(
    val mivelia: MiveliaType,
    val fragment: ClientProfileFragment,
    val autoships: List<MiveliaType>
) : () -> Unit {
    override fun invoke() {
        fragment.stateEvents.onNext(ClientProfileAction.BaseConstants(mivelia, Date()))
    }
}

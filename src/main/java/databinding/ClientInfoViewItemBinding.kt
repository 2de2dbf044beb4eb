package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of R.layout.client_info_view_item, the client profile's first row: name, active status,
 * e-mail and phone.
 */
class ClientInfoViewItemBinding(
    private val rootView: ConstraintLayout,
    val activeStatus: TextView,
    val clientInfoHeader: TextView,
    val divider1: View,
    val divider2: View,
    val email: TextView,
    val emailContainer: LinearLayout,
    val emailLabel: TextView,
    val name: TextView,
    val nameLabel: TextView,
    val phone: TextView,
    val phoneContainer: LinearLayout,
    val phoneLabel: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /* The names the client profile's adapter binds these views by. */
    val discount: TextView get() = name
    val label: TextView get() = activeStatus
    val note: TextView get() = email
    val footer: TextView get() = phone
    val separatorTwo: View get() = divider2
    val divider: View get() = phoneContainer
}

package databinding

import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.priberix.chewyforvets.ui.main.views.prescription.compound.CompoundPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.standard.StandardPrescriptionView
import com.priberix.chewyforvets.ui.main.views.prescription.welrito.WelriToAuthView
import com.priberix.chewyforvets.ui.view.BigButtonView

/** Binding of edit_script_fragment_2, the v2 line editor (the screen builds it from its views). */
class EditScriptFragment2Binding(
    val root: ConstraintLayout,
    val compoundPrescriptionView: CompoundPrescriptionView,
    val petCard: PetCard,
    val productCard: ProductCardBinding,
    val progressBar: ProgressBar,
    val saveButton: BigButtonView,
    val scrollView: ScrollView,
    val standardPrescriptionView: StandardPrescriptionView,
    val swipeRefresh: SwipeRefreshLayout,
    val toolbar: Toolbar,
    val welriToAuthView: WelriToAuthView
)

package app.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import app.base.Event
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.priberix.chewyforvets.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Base of the app's compound views: subscriptions made while attached go into
 * onAttachDisposables, which is cleared on detach; an error dialog whose dismissal is sent on
 * dismissDialogProcessor; and the orientation of each configuration change on
 * orientationChangedProcessor.
 */
open class OrientationAwareFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    val onAttachDisposables = CompositeDisposable()

    val dismissDialogProcessor = PublishProcessor.create<Event.EmptyEvent>()

    val orientationChangedProcessor = PublishProcessor.create<Int>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationChangedProcessor.onNext(newConfig.orientation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAttachDisposables.clear()
    }

    /**
     * A null or blank message shows the generic message; dismissing the dialog emits EmptyEvent.
     */
    fun showErrorDialog(message: String?) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error)
            .setMessage(if (message.isNullOrBlank()) context.getString(R.string.generic_error_message) else message)
            .setOnDismissListener { dismissDialogProcessor.onNext(Event.EmptyEvent) }
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

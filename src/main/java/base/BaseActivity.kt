package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities are AppCompat activities, so they own a ViewModelStore and a support
 * fragment manager.
 */
abstract class BaseActivity : AppCompatActivity()

/*
 * Immutable directory state; defaults are not pim-controlled, first tab, no user.
 */
package app.directory.state

import user.CurrentUser

data class DirectoryFragmentViewModel(val pimControlled: Boolean = false, val selectedTab: Int = 0, val user: CurrentUser? = null)

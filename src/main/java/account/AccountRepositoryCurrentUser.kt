package account

/**
 * The signed-in user, as the presenters read it (userManager.currentUser).
 */
val AccountRepository.currentUser get() = getCurrentUser()

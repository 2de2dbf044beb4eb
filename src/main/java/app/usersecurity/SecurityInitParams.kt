/*
 * Carries the enabled flag that becomes SetPinState.isUpdating initially.
 */
package app.usersecurity

class SecurityInitParams(val enabled: Boolean)

/*
 * Permissions a user can hold, as listed in CurrentUserData.permissions, with UNKNOWN as a further
 * value.
 */
package app.model

enum class Permission {
    MANAGE_USERS,
    MANAGE_STAFF,
    IMPERSONATE_USERS,
    MANAGE_MENUS,
    MANAGE_ORDERS,
    MANAGE_PETS,
    MANAGE_AUTOSHIPS,
    MANAGE_PRODUCTS,
    VIEW_PRODUCTS,
    MANAGE_CLINIC_WHOLESALE_PRICES,
    UNKNOWN
}

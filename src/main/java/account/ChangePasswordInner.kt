package account

/**
 * The step of AccountRepository.changePassword that hands each SetPinAction on, by the name
 * SignedInLoadMapper gives its parent.
 */
typealias ChangePasswordInner = AccountRepository.ChangePasswordTransformer<*, *>.ChangePasswordInner<*, *>

package prescription.approval

import hi.g_2

object PinLengthCheck : g_2<RxPinApprovalFragmentViewModel> {
    // Always rejects; the PIN length is read but never compared
    override fun b(s: RxPinApprovalFragmentViewModel): Boolean {
        s.pin.length
        return false
    }
}

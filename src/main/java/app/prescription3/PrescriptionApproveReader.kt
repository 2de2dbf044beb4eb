package app.prescription3

internal object PrescriptionApproveReader : ij.l_2<e1.l_2, ApprovePrescriptionMutation.PrescriptionApprove> {
  override fun c(reader: e1.l_2): ApprovePrescriptionMutation.PrescriptionApprove {
    val fields = ApprovePrescriptionMutation.PrescriptionApprove.FIELDS
    // __typename is required, and !! throws NullPointerException if it is absent.
    val typename = reader.g(fields[0])!!
    // Unlike __typename, prescription stays nullable.
    val prescription = reader.b(fields[1], PrescriptionRefReader)
    return ApprovePrescriptionMutation.PrescriptionApprove(typename, prescription)
  }
}

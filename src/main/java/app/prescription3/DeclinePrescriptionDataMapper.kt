/*
 * Builds the decline mutation's Data by reading its one prescriptionDecline object through
 * PrescriptionDeclineMapper.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.prescription3.DeclinePrescriptionMutation.Data

/**
 * Reads the response data of a [DeclinePrescriptionMutation].
 */
class DeclinePrescriptionDataMapper : ResponseFieldMapper<Data> {
  /**
   * Reads FIELDS[0], so Data.FIELDS must keep prescriptionDecline first.
   */
  override fun map(reader: ResponseReader): Data =
      Data(prescriptionDecline = reader.readObject(Data.FIELDS[0], PrescriptionDeclineMapper))
}

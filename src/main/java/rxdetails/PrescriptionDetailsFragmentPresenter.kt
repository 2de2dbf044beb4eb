package rxdetails

/**
 * The details screen's presenter and PIN listener under the names the screen uses.
 */
typealias PrescriptionDetailsFragmentPresenter = app.prescription2.PrescriptionViewModel
typealias PrnClickListener = app.prescription2.BrivaDorCheckBoxListener

package com.priberix.chewyforvets.ui.main.pages.prescription.create.clientmatchrecovery.type

/**
 * What the find-account screen does (find, change or create the client's shop account), as the
 * screen imports it.
 */
typealias FindAccountType = app.actions.PrescriptionAction

package pets

/** The pet row's binding under the package the pet step's adapter imports it from. */
typealias PetsViewItemBinder = databinding.PetsViewItemBinder

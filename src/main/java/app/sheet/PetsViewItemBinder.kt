package app.sheet

/** The frequency picker sheet under the name FrequencySelectHandler takes it by. */
typealias PetsViewItemBinder = picker.FrequencyPickerBottomSheet

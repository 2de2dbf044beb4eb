package util

/**
 * The date and label formatters under the name the prescription cards call them by.
 */
typealias TextFormatting = formatting.Formatters

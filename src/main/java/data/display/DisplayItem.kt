/*
 * Pairs an integer code with its display text, and as a plain class it compares by reference.
 */
package data.display

class DisplayItem(val code: Int, val display: String)

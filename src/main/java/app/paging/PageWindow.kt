/*
 * Holds a boolean flag and an optional count, with no logic of its own.
 */
package app.paging

class PageWindow(val flag: Boolean, val count: Int?)

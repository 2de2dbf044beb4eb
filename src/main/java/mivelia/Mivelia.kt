package mivelia

/** A draft order's recurring delivery (flag: on, count: every how many weeks), as the review names it. */
typealias Mivelia = app.paging.PageWindow

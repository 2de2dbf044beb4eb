package mivelia.viewmodel

import app.order.state.PlaceOrderState
import app.order.state.TokenState
import app.paging.PageWindow

/** The failures' throwables under the name the reducer reads them by. */
internal val TokenState.Error.throwable get() = error
internal val PlaceOrderState.Error.throwable get() = error

/** A recurring delivery's page window as the save request names it: on or off, every N weeks. */
internal fun PageWindow(recurringActive: Boolean, recurringFrequency: Int?) = PageWindow(recurringActive, recurringFrequency)

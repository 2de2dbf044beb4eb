package app.renrora

import app.binding.TitleSubtitleBinding

/*
 * The staff row's one text view under the names the adapter binds: the name, and the view that
 * takes the tap.
 */
val TitleSubtitleBinding.staffName get() = heading
val TitleSubtitleBinding.title get() = emptyLabel

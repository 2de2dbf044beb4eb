package com.priberix.chewyforvets.ui.main.pages.orders.create.details

/** The client details' state and presenter under the screen's names. */
typealias ClientDetailsState = app.clientdetails.ClientDetailsFragmentViewModel
typealias ClientDetailsFragmentPresenter = app.clientdetails.ClientDetailsViewModel
typealias ClientDetailsViewModelProvider = app.clientdetails.ClientDetailsViewModelProvider

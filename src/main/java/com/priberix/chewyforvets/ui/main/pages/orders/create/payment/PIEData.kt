package com.priberix.chewyforvets.ui.main.pages.orders.create.payment

// Property names match the JSON keys read by Gson.
data class PIEData(
    var L: Int,
    var E: Int,
    var K: String,
    var key_id: String,
    var phase: Int,
)

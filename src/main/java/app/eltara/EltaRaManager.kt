package app.eltara

/** The sig codes' manager, as the v2 editor names it. */
typealias EltaRaManager = sigcode.SigCodeManager

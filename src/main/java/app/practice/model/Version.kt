package app.practice.model

/**
 * The practice's minimum supported app version is an app version.
 */
typealias Version = model.AppVersion

package app.mivelia.data

/**
 * The client profile reads the autoship store (LocalStorage) under this name.
 */
typealias MiveliaRepository = app.storage.LocalStorage

/*
 * Adds a type parameter T to Marker and declares no members of its own.
 */
package app.core

interface TypedMarker<T> : Marker

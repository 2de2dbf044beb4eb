/*
 * Two singleton cases, so a when over Markers needs no else.
 */
package app.bellalia

sealed class Markers {
  object FirstMarker : Markers()

  object SecondMarker : Markers()
}

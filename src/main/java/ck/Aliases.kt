// R8 name of okio.ByteString (h_2), as a type alias.
package ck

typealias h_2 = okio.ByteString

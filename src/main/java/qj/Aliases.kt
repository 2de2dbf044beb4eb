// R8 name of okhttp3.OkHttpClient (u), as a type alias.
package qj

typealias u = okhttp3.OkHttpClient

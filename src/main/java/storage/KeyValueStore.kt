package storage

import ei.e

interface KeyValueStore {
  /**
   * A null value is accepted, so getString may return null.
   */
  fun putString(key: String,value: String?)
  fun getString(key: String): String?
  fun getStringFlow(key: String): e<String?>
  fun getBoolean(key: String,default: Boolean?): e<Boolean?>
  fun putBoolean(key: String,value: Boolean)
  fun clear()
}

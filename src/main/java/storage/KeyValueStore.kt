package storage

import io.reactivex.rxjava3.core.Flowable
import ei.e

interface KeyValueStore {
  /**
   * A null value is accepted, so getString may return null.
   */
  fun putString(key: String,value: String?)
  fun getString(key: String): String?
  fun getStringFlow(key: String): Flowable<String?>
  fun getBoolean(key: String,default: Boolean?): Flowable<Boolean?>
  fun putBoolean(key: String,value: Boolean)
  fun clear()

  /** putString as the shared-preferences store and the sign-in repository name it; value non-null. */
  fun putString2(key: String, value: String)

  /** putBoolean as the shared-preferences store names it. */
  fun putBoolean2(key: String, value: Boolean)
}

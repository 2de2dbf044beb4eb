/*
 * Wraps one SQL string, which can be prefixed with uid and pid text, as a k.a_2 implementation. c
 * runs the string on an SQLiteDatabase and then purges events rows. The logging helpers reuse the
 * same string as the leading tag of messages written under PlayCore.
 */
package app.events2

import android.database.sqlite.SQLiteDatabase
import android.os.Process
import android.text.TextUtils
import android.util.Log
import java.util.IllegalFormatException
import java.util.Locale
import jc.k

class DatabaseTask(sql: String, mode: Int) : k.a_2 {

  companion object {
    /**
     * Formatting with Locale.US happens only when args are given, so a stray % in a message
     * without args is left as written. On a bad format, the error is logged and the args are
     * appended in brackets: ("t", "%d", "x") gives "t : %d [x]".
     */
    fun formatMessage(tag: String, message: String, vararg args: Any): String {
      var reasonableFormat = message
      if (args.isNotEmpty()) {
        try {
          reasonableFormat = String.format(Locale.US, message, *args)
        } catch (e: IllegalFormatException) {
          Log.e("PlayCore", "Unable to format $message", e)
          val argumentsJoined = TextUtils.join(", ", args)
          reasonableFormat = "$message [$argumentsJoined]"
        }
      }
      return "$tag : $reasonableFormat"
    }
  }

  // Mode 2 prefixes the value with the current process and user ids.
  val sql =
      when (mode) {
        // For example, uid 10123, pid 456 and sql "X" give "UID: [10123]  PID: [456] X". The
        // capacity of 39 is only a starting size and the builder grows past it.
        2 -> {
          val uid = Process.myUid()
          val pid = Process.myPid()
          val extra = StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(pid).append("] ").toString()
          if (sql.isNotEmpty()) extra + sql else extra
        }
        else -> sql
      }

  // Runs the statement, then removes events that have been attempted too often.
  override fun c(db: Any?): Any? {
    // Any other argument type fails this cast with a ClassCastException before any SQL runs.
    val store = db as SQLiteDatabase
    store.compileStatement(sql).execute()
    // Rows are deleted once num_attempts reaches 16, so a row with 15 attempts stays, and the
    // delete runs after every statement this task executes.
    store.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
    return null
  }

  /**
   * Whatever level is checked, the line is written with Log.i, and the result is Log.i's return
   * value, or 0 when that level is not loggable.
   */
  fun logInfo(level: Int, message: String, args: Array<Any>) =
      if (Log.isLoggable("PlayCore", level)) {
        Log.i("PlayCore", formatMessage(sql, message, *args))
      } else 0

  /**
   * The message is built only when ERROR is loggable for PlayCore, with sql as its leading tag.
   */
  fun logError(throwable: Throwable, message: String, vararg args: Any) {
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      Log.e("PlayCore", formatMessage(sql, message, *args), throwable)
    }
  }
}

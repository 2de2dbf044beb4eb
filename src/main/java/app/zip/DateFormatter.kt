package app.zip

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.priberix.chewyforvets.R
import app.support.AppHelpers
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date, span and device helpers the screens share.
 *
 * Date styles: 1 = "yyyy-MM-dd", 2 = ISO 8601 in UTC with milliseconds, 3 = "MMM d, yyyy"
 * (shown to the user), 4 = "MM/dd/yyyy" (the expiration-date fields, typed and picked).
 */
object DateFormatter {

    private fun dateFormat(style: Int): SimpleDateFormat = when (style) {
        1 -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
        2 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        3 -> SimpleDateFormat("MMM d, yyyy", Locale.US)
        4 -> SimpleDateFormat("MM/dd/yyyy", Locale.US)
        else -> throw IllegalArgumentException("Unknown date style $style")
    }

    /** A day before today, as the prescription checks pass it as a function. */
    fun isPast(date: Date): Boolean = date.isPast()

    /** A tablet is a device whose smallest width is at least 600dp. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** Lists show the selected row only where the detail pane sits beside them (tablets). */
    fun isSelectionVisible(context: Context): Boolean = isTablet(context)

    /**
     * True when the screen in the activity's nav host holds its own nav host (the bottom
     * navigation of MainFragment, which hands its selected controller to MainActivity); false
     * before that (sign-in screens), when the activity's own controller navigates up.
     */
    fun usesMainNavController(activity: Activity): Boolean {
        val host = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment) ?: return false
        val screen = host.childFragmentManager.primaryNavigationFragment ?: return false
        return screen.childFragmentManager.fragments.any { it is NavHostFragment }
    }

    fun currentDate(): Date = Date()

    /** Styles 1 to 3 are AppHelpers.format's; 4 is the expiration-date fields' own. */
    fun formatDate(date: Date, style: Int = 3): String =
        if (style in 1..3) AppHelpers.format(date, style) else dateFormat(style).format(date)

    fun format(date: Date, style: Int): String = formatDate(date, style)

    /** Null when the text does not match the style. */
    fun parseDate(text: String, style: Int = 4): Date? = try {
        if (style != 4) dateFormat(style).parse(text)
        else ParsePosition(0).let { pos ->
            dateFormat(style).apply { isLenient = false }.parse(text, pos)?.takeIf { pos.index == text.length }
        }
    } catch (e: ParseException) {
        null
    }

    fun parse(text: String, style: Int): Date? = parseDate(text, style)

    /** The string resource filled with value, ready for spans. */
    fun formatSpannable(context: Context, @StringRes template: Int, value: String): SpannableString =
        SpannableString(context.getString(template, value))

    fun bold(spannable: Spannable, context: Context, start: Int, end: Int) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Bold from start to the end of the text (mask: R8's mask of the defaulted end). */
    @Suppress("UNUSED_PARAMETER")
    fun applyStyle(spannable: Spannable, context: Context, start: Int, mask: Int) =
        bold(spannable, context, start, spannable.length)

    /** Bold over the whole text. */
    fun applySpan(spannable: Spannable, context: Context) =
        bold(spannable, context, 0, spannable.length)

    /** Colours the text from start to end (to the end of the text when end is null). */
    fun setColorSpan(spannable: Spannable, context: Context, @ColorRes color: Int, end: Int?, start: Int) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start,
            end ?: spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /** Opens the dialler with the number filled in. */
    fun callPhone(context: Context, phone: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            // No dialler on the device (e.g. a tablet): the tap does nothing.
        }
    }

    /** Opens an e-mail app with the address filled in. */
    fun sendEmail(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No e-mail app on the device: the tap does nothing.
        }
    }
}

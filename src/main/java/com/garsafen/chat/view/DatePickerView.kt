/*
 * Keeps three NumberPickers consistent with a date range. setDate parses and orders the bounds,
 * stores them in startDate and endDate and sets the year column. updateMonthRange and
 * updateDayRange then recompute the month and day columns from the current year and month, in that
 * order, because the days depend on the month just chosen. The value-change listeners repeat the
 * same cascade from the column that changed, and dispatchDate reports only after setDate has
 * stored a range. Each column's labels are rebuilt with its suffix whenever its bounds change.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Date picker with three scrolling columns: year, month and day. The dates are limited to the
 * range given to [setDate], and the days follow the selected month, leap years included. Every
 * change of the selection is reported to the listener as intArrayOf(year, month, day), with the
 * month 1-based.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val yearPicker = createPicker()
    private val monthPicker = createPicker()
    private val dayPicker = createPicker()

    /**
     * Range bounds as intArrayOf(year, month, day); they stay null until setDate.
     */
    private var startDate: IntArray? = null
    private var endDate: IntArray? = null

    private var listener: ((IntArray) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Width 0 with weight 1 gives each column a third of the width.
        listOf(yearPicker, monthPicker, dayPicker).forEach {
            addView(it, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        yearPicker.setOnValueChangedListener { _, _, _ ->
            updateMonthRange()
            updateDayRange()
            dispatchDate()
        }
        monthPicker.setOnValueChangedListener { _, _, _ ->
            updateDayRange()
            dispatchDate()
        }
        dayPicker.setOnValueChangedListener { _, _, _ -> dispatchDate() }
    }

    /**
     * Sets the selectable range and the selected date. Each date is "year-month-day", with or
     * without zero padding ("2007-02-22" or "2007-2-22"). A start after the end is swapped with
     * it, and the default is moved into the range. Unreadable dates fall back to 1900-01-01 for
     * the start, today for the end and the end for the default.
     */
    fun setDate(start: String, end: String, default: String) {
        var startValue = parseDate(start) ?: intArrayOf(1900, 1, 1)
        var endValue = parseDate(end) ?: today()
        // Example: a start of 2020-05-01 and an end of 2019-01-01 compare as 20200501 > 20190101,
        // so they are swapped.
        if (compare(startValue, endValue) > 0) {
            val temp = startValue
            startValue = endValue
            endValue = temp
        }
        var defaultValue = parseDate(default) ?: endValue
        if (compare(defaultValue, startValue) < 0) defaultValue = startValue
        // Example: a default of 2030-1-1 with an end of 2024-6-30 is clamped to the end.
        if (compare(defaultValue, endValue) > 0) defaultValue = endValue
        startDate = startValue
        endDate = endValue

        yearPicker.setRange(startValue[0], endValue[0], defaultValue[0], YEAR_SUFFIX)
        // The year column does not wrap from the last year back to the first.
        yearPicker.wrapSelectorWheel = false
        // The parsed month and day are passed explicitly because the columns still hold values
        // from before this call.
        updateMonthRange(defaultValue[1])
        updateDayRange(defaultValue[2])
        dispatchDate()
    }

    /**
     * The listener also receives the current date once, posted, so the caller learns the initial
     * selection.
     */
    fun setListener(listener: (IntArray) -> Unit) {
        this.listener = listener
        // Posted, so when setDate runs right after this in the same pass, it is already applied
        // when the date is reported. Before any setDate, nothing is sent.
        post { dispatchDate() }
    }

    private fun dispatchDate() {
        // startDate also serves as the set-up flag: before setDate the columns hold NumberPicker
        // defaults and nothing is reported.
        if (startDate == null) return
        listener?.invoke(intArrayOf(yearPicker.value, monthPicker.value, dayPicker.value))
    }

    /**
     * Months of the selected year inside the range; the current month is kept when it is still
     * allowed, otherwise clamped.
     */
    private fun updateMonthRange(month: Int = monthPicker.value) {
        val start = startDate ?: return
        val end = endDate ?: return
        val year = yearPicker.value
        // Example: for the range 2020-03-15 to 2022-08-01, the year 2020 allows months 3..12, 2021
        // allows all twelve and 2022 allows 1..8.
        val min = if (year == start[0]) start[1] else 1
        val max = if (year == end[0]) end[1] else 12
        monthPicker.setRange(min, max, month, MONTH_SUFFIX)
    }

    /**
     * Days of the selected month inside the range, so 29 February only appears in leap years.
     */
    private fun updateDayRange(day: Int = dayPicker.value) {
        val start = startDate ?: return
        val end = endDate ?: return
        val year = yearPicker.value
        val month = monthPicker.value
        val min = if (year == start[0] && month == start[1]) start[2] else 1
        // Example: away from the range ends, 2024-02 has 29 days and 2023-02 has 28.
        val max = if (year == end[0] && month == end[1]) end[2] else daysInMonth(year, month)
        dayPicker.setRange(min, max, day, DAY_SUFFIX)
    }

    /**
     * Displayed values are cleared before the bounds change, since NumberPicker checks them against
     * the new range.
     */
    private fun NumberPicker.setRange(min: Int, max: Int, value: Int, suffix: String) {
        displayedValues = null
        // Writes the bounds in an order that never leaves minValue above maxValue between the two
        // writes. The maximum goes first when the new minimum lies above the old maximum;
        // otherwise the minimum goes first.
        if (min > maxValue) {
            maxValue = max
            minValue = min
        } else {
            minValue = min
            maxValue = max
        }
        // The labels follow the values: min 3 and max 5 give three labels, 3, 4 and 5, each
        // followed by the suffix.
        displayedValues = Array(max - min + 1) { "${min + it}$suffix" }
        // A value carried over from another month is clamped, so day 31 becomes 30 when April is
        // chosen.
        this.value = value.coerceIn(min, max)
    }

    private fun createPicker(): NumberPicker = NumberPicker(context).apply {
        // No soft keyboard editing; values are only scrolled.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Reads the first three numbers of the text; a month outside 1..12 or a day outside the month
     * is clamped.
     */
    private fun parseDate(text: String): IntArray? {
        // Any run of non-digits separates numbers, so "2007/2/22" also parses. A minus sign is a
        // separator too, so negative numbers read as positive.
        val numbers = text.split(Regex("\\D+")).filter { it.isNotEmpty() }.take(3)
        if (numbers.size < 3) return null
        val year = numbers[0].toIntOrNull() ?: return null
        val month = (numbers[1].toIntOrNull() ?: return null).coerceIn(1, 12)
        // The day is clamped against the already clamped month: 2023-2-30 reads as 2023-02-28.
        val day = (numbers[2].toIntOrNull() ?: return null).coerceIn(1, daysInMonth(year, month))
        return intArrayOf(year, month, day)
    }

    private fun today(): IntArray {
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence the + 1.
        return intArrayOf(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * Packs a date as year * 10000 + month * 100 + day, which keeps the order because month and
     * day stay below 100: 2007-02-22 becomes 20070222.
     */
    private fun compare(a: IntArray, b: IntArray): Int =
            (a[0] * 10_000 + a[1] * 100 + a[2]).compareTo(b[0] * 10_000 + b[1] * 100 + b[2])

    private fun daysInMonth(year: Int, month: Int): Int = when (month) {
        // Gregorian leap rule: 2000 is a leap year, 1900 is not.
        2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }

    companion object {
        private const val YEAR_SUFFIX = "年"
        private const val MONTH_SUFFIX = "月"
        private const val DAY_SUFFIX = "日"
    }
}

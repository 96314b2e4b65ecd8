package model

/**
 * One cell of the day's detail grid: a title such as the humidity label and its formatted value.
 */
data class DetailItem(val title: String, val value: String)

/*
 * Builds the result by appending the receiver to a builder, once per count.
 */
package text

fun String.repeat(times: Int): String {
    // A zero or negative count gives an empty range, so the result is an empty string.
    return StringBuilder().apply {
        (1..times).forEach { _ ->
            append(this@repeat)
        }
    }.toString()
}

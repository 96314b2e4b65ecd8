/*
 * Returns the larger or the smaller of two ints; on a tie, that shared value.
 */
package math

object MathUtils {
    fun larger(a: Int, b: Int): Int = if (a >= b) a else b

    fun smaller(a: Int, b: Int): Int = if (a <= b) a else b
}

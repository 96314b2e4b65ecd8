/*
 * Draws dividers over the attached children of a RecyclerView: a horizontal bar below each child
 * and a vertical bar to its right. onDrawOver runs drawHorizontal and then drawVertical. Each pass
 * walks the attached children in order and picks bar bounds by column or row. The helper checks
 * work out column and row from the child's index among attached views and the GridLayoutManager
 * span count. The drawable and the inset dividerSize are loaded once in init, and a null drawable
 * makes both passes return before drawing anything.
 */
package app.grid.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R

class GridDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var dividerSize = 0

    /**
     * Any layout manager other than GridLayoutManager yields -1, and no child index is below -1,
     * so drawVertical then never takes its first-row branch.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        return if (parent.layoutManager is GridLayoutManager) {
            (parent.layoutManager as GridLayoutManager).spanCount
        } else -1
    }

    /**
     * Checks the 1-based index for remainder 1: with 3 spans, indexes 0, 3 and 6 match. With 1
     * span the remainder is always 0, so no child counts as first column and every child counts as
     * last; childCount is not read.
     */
    private fun isFirstColumn(
        parent: RecyclerView,
        position: Int,
        spanCount: Int,
        childCount: Int,
    ): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            (position + 1) % spanCount == 1
        } else false
    }

    private fun isLastColumn(
        parent: RecyclerView,
        position: Int,
        spanCount: Int,
        childCount: Int,
    ): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            (position + 1) % spanCount == 0
        } else false
    }

    /**
     * A short last row holds childCount % spanCount items, or a full row when that is 0: 7
     * children in 3 spans leave 1, so only index 6 qualifies, while 6 children make indexes 3 to 5
     * qualify.
     */
    private fun isInLastRow(
        parent: RecyclerView,
        position: Int,
        spanCount: Int,
        childCount: Int,
    ): Boolean {
        if (parent.layoutManager is GridLayoutManager) {
            var lastRowCount = childCount % spanCount
            if (lastRowCount == 0) {
                lastRowCount = spanCount
            }
            return position >= childCount - lastRowCount
        }
        return false
    }

    /**
     * Each bar is the drawable's intrinsic height, placed just under the child's bottom margin.
     * First-column bars start dividerSize in from the child's left and run past its right margin
     * by the drawable's width. Last-column bars stop dividerSize short of the child's right edge.
     * Other bars run the drawable's width past the right edge.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        if (null == divider) return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (isFirstColumn(parent, i, getSpanCount(parent), childCount)) {
                val left = child.left + dividerSize
                val right = child.right + params.rightMargin + divider!!.intrinsicWidth
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            } else if (isLastColumn(parent, i, getSpanCount(parent), childCount)) {
                val left = child.left
                val right = child.right - dividerSize
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            } else {
                val left = child.left
                val right = child.right + divider!!.intrinsicWidth
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    /**
     * Each bar is the drawable's intrinsic width, placed just right of the child's right margin.
     * First-row children, whose index is below the span count, start dividerSize below their top
     * padding. Last-row children stop dividerSize above their bottom padding. All others span the
     * child's full height.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        if (null == divider) return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (i < getSpanCount(parent)) {
                val top = child.top + child.paddingTop + dividerSize
                val bottom: Int = child.bottom
                val left = child.right + params.rightMargin
                val right = left + divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            } else if (isInLastRow(parent, i, getSpanCount(parent), childCount)) {
                val top = child.top
                val bottom: Int = child.bottom - child.paddingBottom - dividerSize
                val left = child.right + params.rightMargin
                val right = left + divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            } else {
                val top = child.top
                val bottom: Int = child.bottom
                val left = child.right + params.rightMargin
                val right = left + divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    /**
     * onDrawOver paints after the children, so the bars sit on top of item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        drawHorizontal(c, parent)
        // Vertical bars are drawn second, so they paint over horizontal ones wherever the two
        // cross.
        drawVertical(c, parent)
    }

    init {
        divider = AppCompatResources.getDrawable(context, R.drawable.shape_vertical_divider)
        // getDimension returns pixels as a float, and toInt drops any fraction.
        dividerSize = context.resources.getDimension(R.dimen.widget_menu_divider_size).toInt()
    }
}

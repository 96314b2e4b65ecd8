/*
 * Works out each cell's gap from its adapter position and the grid's span count alone.
 * getItemOffsets reserves room at the right and bottom, and onDraw fills that same room with the
 * paint's colour. Both use the same column and row tests, so the reserved and the painted areas
 * line up. Column and row come from dividing the position by the span count, with every cell taken
 * as one span wide.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Separates the cells of a grid by [spacing] pixels and paints that gap in [color]: a line at the
 * right of every cell but the last of its row, and under every cell but those of the last row.
 */
class GridSpacingDecoration(private val spacing: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    /**
     * Without a GridLayoutManager the list counts as one column, so no cell gets a right gap and
     * only the bottom gaps remain.
     */
    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastColumn(position: Int, spans: Int) = (position + 1) % spans == 0

    private fun isLastRow(position: Int, spans: Int, count: Int): Boolean {
        // Rounds up: 7 items in 3 spans give 3 rows, and position 6 lands in the last row because
        // 6 / 3 = 2 ≥ 2.
        val rows = (count + spans - 1) / spans
        return position / spans >= rows - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so it keeps the empty offsets RecyclerView
        // starts with.
        if (position == RecyclerView.NO_POSITION) return
        val spans = spanCount(parent)
        val count = state.itemCount
        outRect.set(
            0, 0,
            if (isLastColumn(position, spans)) 0 else spacing,
            if (isLastRow(position, spans, count)) 0 else spacing
        )
    }

    /**
     * Runs before the children are drawn, so the colour shows only in the gaps the offsets left.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spans = spanCount(parent)
        val count = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (!isLastColumn(position, spans)) {
                // The right strip reaches down to bottom + spacing, which also paints the corner
                // where a right and a bottom gap meet.
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + spacing).toFloat(), (child.bottom + spacing).toFloat(), paint
                )
            }
            if (!isLastRow(position, spans, count)) {
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + spacing).toFloat(), paint
                )
            }
        }
    }
}

/*
 * Shows one pollutant row: it inflates its layout into itself and can replace the title from the
 * pollutantTitle XML attribute. setValue then updates the value text.
 */
package com.ralveria.server.ctslink.function.air.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ralveria.server.ctslink.R

class AirPollutantItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

   init {
       // attachToRoot true adds the inflated children to this layout, so the lookups below find
       // them.
       LayoutInflater.from(context).inflate(R.layout.layout_air_pollutant_item_view, this, true)
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirPollutantItemView)
        // A missing or empty title keeps the layout's own text.
        val title = typedArray.getString(R.styleable.AirPollutantItemView_pollutantTitle)

        if (!title.isNullOrEmpty())
            findViewById<TextView>(R.id.tvTitle).text = title

        // The typed array must be recycled after the attribute is read.
        typedArray.recycle()
    }

    /**
     * Property initializers run in declaration order, so this runs after init has inflated the
     * layout.
     */
    private val valueView: TextView = findViewById(R.id.tv_value)

    fun setValue(value: String) {
        valueView.text = value
    }

}

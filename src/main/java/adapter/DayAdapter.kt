/*
 * Shows a list of DayWeather entries as rows of weekday, date, weather icon and temperature range,
 * with at most one row highlighted. setData replaces the whole list and clears the highlight.
 * setSelected moves the highlight by redrawing only the old and the new row. A tap only reports
 * the row's current position and day to the listener set through setOnItemClickListener; the
 * adapter does not change the selection by itself.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.ForecastDateItemBinding
import nano.Weather.DayWeather
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The horizontal list of the 15 days: weekday (the first is today), date, icon and min-max
 * temperature. One day is selected at a time.
 */
class DayAdapter(context: Context) : RecyclerView.Adapter<DayAdapter.DayHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val days = mutableListOf<DayWeather>()
    private var selected = RecyclerView.NO_POSITION
    private var listener: DayItemClickListener? = null
    /**
     * Reads the "yyyy-MM-dd HH:mm" text of updateTime; weekFormat and dateFormat then print that
     * parsed date, the latter as two-digit month/day.
     */
    private val timeParser = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private val weekFormat = SimpleDateFormat("EEE", Locale.CHINA)
    private val dateFormat = SimpleDateFormat("MM/dd", Locale.CHINA)

    fun setOnItemClickListener(listener: DayItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DayWeather>) {
        days.clear()
        days.addAll(data)
        // New data starts with no highlighted row until setSelected is called.
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        val old = selected
        selected = position
        // Right after setData there is no old row, so only the new row is redrawn; otherwise both
        // rows are, e.g. moving from 2 to 5 redraws rows 2 and 5.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
        DayHolder(DataBindingUtil.inflate(inflater, R.layout.item_forecast_date_layout, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val day = days[position]
        with(holder.binding) {
            root.isSelected = position == selected
            root.setOnClickListener {
                // The position is read at tap time, so it stays right after rows move; NO_POSITION
                // means the row is being removed, and the tap is dropped.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(pos, days[pos])
            }
            // The day's summary carries its date in updateTime.
            val weather = day.realtimeWeather ?: return
            val date = timeParser.parse(weather.updateTime)!!
            // Row 0 shows the "today" string whatever its date is.
            tvWeek.text = if (position == 0) root.context.getString(R.string.f_today) else weekFormat.format(date)
            tvDate.text = dateFormat.format(date)
            ivIcon.setImageResource(WeatherIconMapper.iconResOf(weather.code))
            // Temperatures 12 and 20 are shown as "12-20°".
            tvTemperature.text = "${weather.minTemperature}-${weather.maxTemperature}°"
        }
    }

    class DayHolder(val binding: ForecastDateItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows LMLiveSuggestionEntity entries as grid cells with an icon, a level and a name. setData
 * replaces the contents and redraws every cell. The listener set through setListener is told about
 * taps with the cell's position and entity. Without a listener, taps do nothing.
 */
package app.weather.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherLifeIndexItemBinding
import nano.Weather.LMLiveSuggestionEntity

/** The home page's life index grid: icon, level and name; a tap goes to the listener. */
class LifeIndexAdapter(context: Context) : RecyclerView.Adapter<LifeIndexAdapter.LifeIndexHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<LMLiveSuggestionEntity>()
    private var listener: LifeIndexAdapterListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<LMLiveSuggestionEntity>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: LifeIndexAdapterListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeIndexHolder =
        LifeIndexHolder(DataBindingUtil.inflate(inflater, R.layout.item_weather_life_index_layout, parent, false))

    override fun onBindViewHolder(holder: LifeIndexHolder, position: Int) {
        val entity = items[position]
        with(holder.binding) {
            // WeatherIconMapper picks the icon from the whole entity, not from one field.
            ivIcon.setImageResource(WeatherIconMapper.getSuggestionIcon(entity))
            tvLevel.text = entity.level
            tvName.text = entity.name
            // The handler is set again on every bind, so a recycled holder never reports the
            // entity it showed before.
            root.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                // Position and entity are looked up at tap time from the current list, not
                // captured at bind time.
                if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(pos, items[pos])
            }
        }
    }

    class LifeIndexHolder(val binding: WeatherLifeIndexItemBinding) : RecyclerView.ViewHolder(binding.root)
}

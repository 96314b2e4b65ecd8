/*
 * Fills a grid of cells from DetailItem entries, each cell showing one title and one value.
 * setItems swaps in the new entries and redraws every cell. Each bind only writes those two texts
 * into the row's binding.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import databinding.DetailDateItemBinding
import model.DetailItem

/** The selected day's detail grid: each cell shows a value above its title. */
class DetailAdapter(context: Context) : RecyclerView.Adapter<DetailAdapter.DetailHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<DetailItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: ArrayList<DetailItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder =
        DetailHolder(DataBindingUtil.inflate(inflater, R.layout.item_detail_date_layout, parent, false))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        holder.binding.tvTitle.text = items[position].title
        holder.binding.tvValue.text = items[position].value
    }

    class DetailHolder(val binding: DetailDateItemBinding) : RecyclerView.ViewHolder(binding.root)
}

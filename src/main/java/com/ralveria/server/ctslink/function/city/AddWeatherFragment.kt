package com.ralveria.server.ctslink.function.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.common.base.BaseViewModel
import databinding.AddWeatherFragmentBinding
import databinding.ChooseItemBinding

/**
 * The list of cities to add. Its host activity, as [AddWeatherListener], supplies the names
 * (setCities), hears which one was tapped, and reloads them when the user retries an empty list.
 */
class AddWeatherFragment : BaseFragment<BaseViewModel, AddWeatherFragmentBinding>() {

    interface AddWeatherListener {
        /** The city at [index] of the names given to setCities was tapped. */
        fun onCitySelected(index: Int)

        /** The list was empty and the user asked to load it again. */
        fun onRetry()
    }

    private var cities: List<String>? = null
    private val adapter = CityAdapter { index -> listener()?.onCitySelected(index) }

    override fun getLayoutId(): Int = R.layout.fragment_add_weather

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        binding.rvCity.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCity.adapter = adapter
        binding.tvRetry.setOnClickListener { listener()?.onRetry() }
        showCities()
    }

    /**
     * Shows these city names; with none, the empty text and its retry. Names given before the view
     * exists show once it does.
     */
    fun setCities(names: List<String>) {
        cities = names
        if (view != null) showCities()
    }

    private fun showCities() {
        val names = cities ?: return
        adapter.names = names
        binding.llEmpty.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun listener(): AddWeatherListener? = activity as? AddWeatherListener

    private class CityAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<CityAdapter.Holder>() {
        var names: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val binding: ChooseItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = DataBindingUtil.inflate<ChooseItemBinding>(
                LayoutInflater.from(parent.context), R.layout.adapter_choose_item, parent, false
            )
            val holder = Holder(binding)
            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvCityName.text = names[position]
        }

        override fun getItemCount(): Int = names.size
    }
}

package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter whose rows are data-binding layouts: each row is inflated through its binding
 * once, and every bind hands that binding to the subclass.
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding> : BaseQuickAdapter<T, BaseViewHolder>(0) {

    abstract fun getLayoutId(): Int

    abstract fun convert(holder: BaseViewHolder, item: T, binding: B)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<B>(
            LayoutInflater.from(parent.context), getLayoutId(), parent, false
        )
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        convert(holder, item, DataBindingUtil.getBinding<B>(holder.itemView)!!)
    }
}

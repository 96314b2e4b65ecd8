/*
 * Shows the live-suggestion section of the air-content list as a nested RecyclerView. One
 * SuggestionListAdapter, built with the caller's click callback, is attached to each created view
 * holder. Binding pushes the entity's suggestion list into that adapter, so all bound sections
 * share the same suggestion data.
 */
package com.ralveria.server.ctslink.function.air.content

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenralix.weather.api.protol.LMSingleLiveSuggestionEntity
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.SuggestionListAdapter
import databinding.AirContentSuggestBinding
import nano.Weather.LMLiveSuggestionEntity

class SuggestProvider(click: (LMLiveSuggestionEntity) -> Unit) :
    BaseAirProvider<LMSingleLiveSuggestionEntity, AirContentSuggestBinding>() {
    override val itemViewType: Int = AirContentAdapter.Type.SUGGEST.ordinal
    override val layoutId: Int = R.layout.adapter_air_content_suggest
    /**
     * One instance per provider, shared by every view holder of this type, and it forwards item
     * clicks to the click lambda.
     */
    private val suggestionAdapter = SuggestionListAdapter(click)

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The adapter is attached once at creation, so binding only has to update its contents.
        getBinding(viewHolder).rvSuggestion.adapter = suggestionAdapter
    }

    override fun bindItem(
        helper: BaseViewHolder,
        container: AirContentAdapter.ContainerEntity,
        item: LMSingleLiveSuggestionEntity,
    ) {
        // This replaces the shared adapter's suggestions with this item's list.
        suggestionAdapter.updateSuggestions((item).suggestionList)
        // Makes the nested list non-focusable each time it is bound.
        getBinding(helper).rvSuggestion.isFocusable = false
    }
}

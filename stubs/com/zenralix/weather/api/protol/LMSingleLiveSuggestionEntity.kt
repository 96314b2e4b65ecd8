// Stand-in for the weather SDK's protocol entity that groups the life index suggestions of one place.
package com.zenralix.weather.api.protol

import nano.Weather.LMLiveSuggestionEntity

class LMSingleLiveSuggestionEntity(val name: String, val suggestionList: List<LMLiveSuggestionEntity>)

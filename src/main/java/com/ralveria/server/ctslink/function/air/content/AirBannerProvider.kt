package com.ralveria.server.ctslink.function.air.content

/**
 * The native ad banner near the end of the air-quality page (Type.AD_NATIVE_BOTTOM).
 */
internal class AirBannerProvider : AdProvider() {
    override val itemViewType: Int = AirContentAdapter.Type.AD_NATIVE_BOTTOM.ordinal
}

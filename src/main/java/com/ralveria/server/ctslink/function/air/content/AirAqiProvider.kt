package com.ralveria.server.ctslink.function.air.content

/**
 * The native ad shown among the air-quality sections (Type.AD_NATIVE_TOP, after the suggestions).
 */
internal class AirAqiProvider : AdProvider() {
    override val itemViewType: Int = AirContentAdapter.Type.AD_NATIVE_TOP.ordinal
}

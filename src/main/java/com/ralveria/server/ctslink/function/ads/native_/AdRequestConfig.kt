package com.ralveria.server.ctslink.function.ads.native_

/** How a native ad is requested and laid out: the margin in dp kept on each side of its view. */
class AdRequestConfig(val horizontalMarginDp: Int)

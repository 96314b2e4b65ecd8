package com.ralveria.server.ctslink.common.base

/** A view that follows its host's lifecycle; the host forwards resume, pause and destroy. */
interface LifecycleView {
    fun onLifecycleResume() {}

    fun onLifecyclePause() {}

    fun onLifecycleDestroy() {}
}

/*
 * Each call builds a new OkHttp interceptor, but all of them report to the single shared
 * NetworkFlipperPlugin below.
 */
package com.mirivo.common.flipper

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin

object FlipperInterceptor {
    val networkFlipperPlugin = NetworkFlipperPlugin()

    fun createNetworkPluginInterceptor(): FlipperOkhttpInterceptor =
        FlipperOkhttpInterceptor(networkFlipperPlugin, true)

}

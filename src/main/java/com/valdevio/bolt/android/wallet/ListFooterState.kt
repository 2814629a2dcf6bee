/*
 * Three list footer states: finished, still loading, or failed.
 */
package com.valdevio.bolt.android.wallet

enum class ListFooterState{
    DONE,LOADING,ERROR
}

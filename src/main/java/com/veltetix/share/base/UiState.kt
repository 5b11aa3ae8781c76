/*
 * Loading and Failure extend UiState<Nothing>, so with out T they fit any UiState<T>.
 */
package com.veltetix.share.base

/**
 * 接口请求状态：加载中 / 成功 / 失败
 */
sealed class UiState<out T> {

    object Loading : UiState<Nothing>()

    data class Success<T>(val data: T, val message: String) : UiState<T>()

    data class Failure(val code: Int, val msg: String) : UiState<Nothing>()
}

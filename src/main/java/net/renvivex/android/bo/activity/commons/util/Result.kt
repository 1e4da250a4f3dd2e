/*
 * Sealed result states let a when expression cover every outcome of an operation.
 */
package net.renvivex.android.bo.activity.commons.util

/**
 * Covariant out T lets the Nothing-typed states fit any Result<T>.
 */
sealed class Result<out T> {

    data class OnFailure(val throwable: Throwable) : Result<Nothing>()

    object OnLoading : Result<Nothing>()

    object OnFinish : Result<Nothing>()

    /**
     * T : Any keeps the success payload non-null.
     */
    data class OnSuccess<T : Any>(val data: T) : Result<T>()

    data class  NoInternetConnect(val error: String): Result<Nothing>()

}

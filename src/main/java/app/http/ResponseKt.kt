package app.http

import retrofit2.Response as b0_2
import retrofit2.HttpException as k_2
import app.exceptions.NullResponseException
import app.result.Result

// A 2xx response without a body is treated as a failure.
fun <T> b0_2<T>.toResult(): Result<T> =
    if (code() in 200..299) {
        val body = body()
        // Within 200..299, only a non-null body becomes Success; null yields
        // NullResponseException.
        if (body != null) Result.Success(body)
        else Result.Failure(NullResponseException())
    } else Result.Failure(k_2(this))

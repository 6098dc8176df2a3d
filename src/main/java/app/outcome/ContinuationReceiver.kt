package app.outcome

import android.os.OutcomeReceiver

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Hands a platform OutcomeReceiver's answer to a suspended caller: a result resumes it, an error
 * resumes it with that exception.
 */
class ContinuationReceiver<R>(private val continuation: CancellableContinuation<R>) : OutcomeReceiver<R, Exception> {
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: Exception) = continuation.resumeWithException(error)
}

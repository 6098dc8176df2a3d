package app.coroutines

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as AppTopicsRequest

class TopicsFetchCoroutine(
    private val source: SuspendActionHolder,
    private val request: AppTopicsRequest
) {
    /**
     * Suspends until the holder's action returns a result for the request this instance was built
     * with.
     */
    suspend operator fun invoke(): Any? {
        return source.action.getTopics(request)
    }
}

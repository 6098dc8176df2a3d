package app.coroutines

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as AppTopicsRequest

class TopicsFetchCoroutine(
    private val futures: TopicsManagerFuturesImpl,
    private val request: AppTopicsRequest
) {
    /**
     * Suspends until the held TopicsManager returns a result for the request this instance was
     * built with.
     */
    suspend operator fun invoke(): Any? {
        return futures.topicsManager.getTopics(request)
    }
}

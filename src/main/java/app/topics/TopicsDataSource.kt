package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import app.adservices.SuspendAction
import app.apicompat.TopicsApiHelper
import app.executor.SimpleExecutor
import app.outcome.ContinuationReceiver

import java.util.ArrayList

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsDataSource(private val topicsManager: TopicsManager) : SuspendAction() {

    /**
     * Suspends until TopicsManager delivers a response through ContinuationReceiver. An empty
     * response gives an empty AppTopicsResponse.
     */
    override suspend fun fetchTopics(request: AppTopicsRequest): AppTopicsResponse {
        val topicsRequest = buildTopicsRequest(request)

        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(topicsRequest, SimpleExecutor(8), ContinuationReceiver(continuation))
        }

        val topics = ArrayList<AppTopic>()
        // Each topic keeps its taxonomy version, model version and id, in response order.
        for (item in response.topics) {
            topics.add(AppTopic(item.taxonomyVersion, item.modelVersion, item.topicId))
        }
        return AppTopicsResponse(topics)
    }

    /**
     * Only the ads SDK name is carried over from the request.
     */
    open fun buildTopicsRequest(request: AppTopicsRequest): GetTopicsRequest =
        TopicsApiHelper.newRequestBuilder()
            .setAdsSdkName(request.adsSdkName)
            .build()
}

/*
 * Adapts the platform TopicsManager callback API to the suspending getTopics of the AndroidX
 * wrapper. It builds a platform request, suspends until the callback path resumes it, then copies
 * each platform topic into the library's Topic type.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as AppTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as AppTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic as AppTopic
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

import app.outcome.ContinuationReceiver

import java.util.ArrayList

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsDataSource(private val topicsManager: TopicsManager) : TopicsManagerImplCommon(topicsManager) {

    override suspend fun getTopics(request: AppTopicsRequest): AppTopicsResponse {
        val topicsRequest = buildTopicsRequest(request)

        // Runnable::run as the executor runs the callback on whatever thread delivers it, and
        // ContinuationReceiver is handed the continuation so the caller resumes through it.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(topicsRequest, Runnable::run, ContinuationReceiver(continuation))
        }

        // Topics keep the response's order, and an empty response yields an empty list.
        val topics = ArrayList<AppTopic>()
        for (item in response.topics) {
            topics.add(AppTopic(item.taxonomyVersion, item.modelVersion, item.topicId))
        }
        return AppTopicsResponse(topics)
    }

    /**
     * Only the SDK name is copied from the request; the method is open so a subclass can build the
     * request differently.
     */
    open fun buildTopicsRequest(request: AppTopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
}

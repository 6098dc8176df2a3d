// Stand-in for ads-adservices-java's TopicsManagerFutures implementation (not served): it holds the TopicsManager whose
// getTopics TopicsFetchCoroutine runs.
package app.coroutines;

import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

public final class SuspendActionHolder {
  public final TopicsManager action;

  public SuspendActionHolder(TopicsManager action) {
    this.action = action;
  }
}

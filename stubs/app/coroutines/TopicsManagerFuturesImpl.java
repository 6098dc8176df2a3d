// Stand-in for ads-adservices-java's TopicsManagerFutures implementation (Api33Ext4JavaImpl, private in the library): it
// holds the TopicsManager whose getTopics TopicsFetchCoroutine runs.
package app.coroutines;

import androidx.privacysandbox.ads.adservices.topics.TopicsManager;

public final class TopicsManagerFuturesImpl {
  public final TopicsManager topicsManager;

  public TopicsManagerFuturesImpl(TopicsManager topicsManager) {
    this.topicsManager = topicsManager;
  }
}

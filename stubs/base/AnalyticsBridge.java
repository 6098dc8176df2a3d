// Stand-in for the Firebase analytics-connector bridge (not served): the client it reports to.
package base;

public final class AnalyticsBridge {
  public final Object client;

  public AnalyticsBridge(Object client) {
    this.client = client;
  }
}

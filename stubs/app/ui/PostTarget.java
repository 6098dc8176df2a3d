// Stand-in for the target DataStoreSupplier kind 7 posts a task to (a library internal): anything with post(Runnable).
package app.ui;

public interface PostTarget {
  void post(Runnable task);
}

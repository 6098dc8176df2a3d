// Stand-in for the task DataStoreSupplier kind 7 posts back to its target (a library internal). Kind 3 is the only one
// built; what it runs is not in the tree, so run() does nothing.
package app.ui;

public final class PostedTask implements Runnable {
  public final PostTarget target;
  public final int kind;

  public PostedTask(PostTarget target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
  }
}

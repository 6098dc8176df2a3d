// Stand-in for lifecycle's SavedStateHandlesVM (internal in lifecycle-viewmodel-savedstate): the ViewModel that keeps
// the saved-state handles.
package androidx.lifecycle;

public final class n0_2 extends ViewModel {
  public n0_2() {
  }
}

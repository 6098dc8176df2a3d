// Stand-in for lifecycle's SavedStateHandlesVM (internal in lifecycle-viewmodel-savedstate, so Kotlin cannot reach it):
// the ViewModel that keeps the saved-state handles.
package androidx.lifecycle;

public final class SavedStateHandlesViewModel extends ViewModel {
  public SavedStateHandlesViewModel() {
  }
}

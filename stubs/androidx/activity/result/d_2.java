// Stand-in for a merged, renamed AndroidX helper class: the billing builders take a null of this type, and the dead
// lambda kinds (CallbackAdapter 3, SharedFunction 4) hand their argument to v before they throw.
package androidx.activity.result;

public class d_2 {
    public static void v(Object obj) {
    }
}

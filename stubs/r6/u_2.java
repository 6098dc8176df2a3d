// Stand-in for an unidentified library completion source: lock a, completed flag c, pending value e, and the callback
// b told once when it completes.
package r6;

public class u_2 {
    public final Object a = new Object();
    public final Callback b;
    public boolean c;
    public Object e;

    public u_2(Callback b) {
        this.b = b;
    }

    public interface Callback {
        void c(u_2 source);
    }
}

// Stand-in for kotlin.ranges.IntProgression as the code reads it: first p and last q (inclusive).
package ha;

public class a_2 {
    public final int p;
    public final int q;

    public a_2(int p, int q) {
        this.p = p;
        this.q = q;
    }
}

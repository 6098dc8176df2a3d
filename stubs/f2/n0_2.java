// Stand-in for an unidentified library pending operation: p 2 means q is a CountDownLatch to await, otherwise q is an
// r6.u_2 source to complete.
package f2;

public class n0_2 {
    public int p;
    public Object q;
}

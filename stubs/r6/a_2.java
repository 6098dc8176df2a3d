// Stand-in for an unidentified library holder (CallbackAdapter's default kind): its pending operation a.
package r6;

public class a_2 {
    public f2.n0_2 a;
}

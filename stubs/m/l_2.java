// Stand-in for Compose's StateRecord: the snapshot id a that wrote it and the next record of its chain.
package m;

public class l_2 {
    public int a;
    public l_2 next;
}

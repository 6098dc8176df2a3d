// Stand-in for the unidentified receiver type of SharedFunction kind 1.
package u;

public class d_2 {
}

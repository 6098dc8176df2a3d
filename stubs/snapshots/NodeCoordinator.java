// Stand-in for the Compose NodeCoordinator type that SharedFunction kinds 2 and 3 receive.
package snapshots;

public class NodeCoordinator {
}

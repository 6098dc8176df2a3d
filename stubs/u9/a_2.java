// Stand-in for the renamed kotlin.collections.AbstractCollection (CallbackAdapter kind 7 compares against it).
package u9;

public abstract class a_2<E> extends kotlin.collections.AbstractCollection<E> {
}

// Stand-in for Play Billing's internal unmodifiable list iterator (renamed v7.a_2).
package v7;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public class a_2 implements ListIterator<Object> {
    private final Object[] items;
    private int index;

    /**
     * Guava's indexed list iterator checks the start position against the size when it is built;
     * this stub accepts any index. A start above items.length surfaces only later: next then
     * throws NoSuchElementException, and previous indexes past the array.
     */
    public a_2(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return items[index++];
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return items[--index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}

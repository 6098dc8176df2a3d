/*
 * Checks that GeneratorSequence yields a supplied seed and then each value the next function
 * returns for the previous one. It also checks that the sequence ends at the first null and that
 * the function is called lazily.
 */
package sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GeneratorIteratorTest {
    @Test
    public void yieldsSeedThenNextValuesUntilNull() {
        List<Integer> asked = new ArrayList<>();
        Iterator<Integer> iterator = new GeneratorSequence<Integer>(() -> 1, x -> {
            asked.add(x);
            // Gives 2 after 1 and 3 after 2, then null after 3, so the sequence is 1, 2, 3.
            return x < 3 ? x + 1 : null;
        }).iterator();
        assertTrue(iterator.hasNext());
        // A second hasNext() must neither advance nor ask for a new value.
        assertTrue(iterator.hasNext());
        assertEquals(1, (int) iterator.next());
        // The next value is computed only once it is asked for.
        assertTrue(asked.isEmpty());
        assertEquals(2, (int) iterator.next());
        assertEquals(3, (int) iterator.next());
        // This hasNext() calls the function with 3 and gets null, which is why asked ends with 3.
        assertFalse(iterator.hasNext());
        assertEquals(List.of(1, 2, 3), asked);
        try {
            iterator.next();
            throw new AssertionError("next() after the end");
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void nullSeedIsEmpty() {
        // A null seed ends the sequence before the next function is ever used.
        assertFalse(new GeneratorSequence<Integer>(() -> null, x -> x).iterator().hasNext());
    }
}

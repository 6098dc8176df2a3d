/*
 * Checks the shared function objects in SharedFunction and two kinds of CallbackAdapter, each by
 * calling invoke with a chosen input and comparing the result. CallbackAdapter's second
 * constructor argument selects its behaviour: kind 9 slices a string and kind 10 copies a
 * throwable through a given function.
 */
package snapshots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import org.junit.Test;

public class SharedFunctionTest {
    @Test
    public void sharedInstancesDoTheirKindsJob() {
        assertEquals(List.of(), SharedFunction.contextConfigMapper.invoke(new android.content.ContextWrapper(null)));
        // An entry is shown as two spaces, the key's name, " = " and the value.
        assertEquals("  x = 5", SharedFunction.entryFormatter.invoke(new AbstractMap.SimpleEntry<>(new androidx.datastore.preferences.core.Preferences.Key<>("x"), 5)));
        assertEquals("line", SharedFunction.stringIdentity.invoke("line"));
        // The type filters keep a matching coroutine context element and drop any other.
        assertSame(Dispatchers.getDefault(), SharedFunction.typeFilterFirst.invoke(Dispatchers.getDefault()));
        assertNull(SharedFunction.typeFilterFirst.invoke(new CoroutineName("name")));
        // An ExecutorCoroutineDispatcher needs a real executor; it is shut down at the end so its
        // thread does not outlive the test.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
        // typeFilterSecond keeps the executor-backed dispatcher and drops Dispatchers.Unconfined.
        assertSame(dispatcher, SharedFunction.typeFilterSecond.invoke(dispatcher));
        assertNull(SharedFunction.typeFilterSecond.invoke(Dispatchers.getUnconfined()));
        executor.shutdown();
    }

    @Test
    public void callbackAdapterSlicesByInclusiveRangeAndKeepsOnlyFaithfulCopies() {
        // The range is inclusive: indices 2, 3 and 4 of "abcdef" give "cde". The text is the
        // adapter's constructor argument and the range is passed to invoke.
        assertEquals("cde", new CallbackAdapter("abcdef", 9).invoke(new IntRange(2, 4)));
        IllegalStateException original = new IllegalStateException("boom");
        Function1<Throwable, Throwable> sameMessage = t -> new IllegalStateException(t.getMessage());
        Function1<Throwable, Throwable> otherMessage = t -> new IllegalStateException("other");
        Function1<Throwable, Throwable> failing = t -> { throw new IllegalArgumentException(); };
        // Kind 10 runs the function on the throwable and returns the copy only when its message
        // matches the original's; a different message or a thrown exception gives null.
        assertEquals("boom", ((Throwable) new CallbackAdapter(sameMessage, 10).invoke(original)).getMessage());
        assertNull(new CallbackAdapter(otherMessage, 10).invoke(original));
        assertNull(new CallbackAdapter(failing, 10).invoke(original));
    }
}

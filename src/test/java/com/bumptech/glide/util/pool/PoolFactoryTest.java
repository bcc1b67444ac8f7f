/*
 * Checks the pools built by Glide's PoolFactory under Robolectric. A list pool hands a released
 * list back emptied. An object pool of capacity one reuses a released instance, keeps it flagged
 * as recycled while it waits, and clears the flag when the instance is acquired again.
 */
package com.bumptech.glide.util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoolFactoryTest {

    /**
     * The smallest Poolable: the pool flips its StateVerifier between recycled and in use.
     */
    static class Item implements PoolFactory.Poolable {
        final StateVerifier state = StateVerifier.newInstance();

        @Override
        public StateVerifier getStateHolder() {
            return state;
        }
    }

    @Test
    public void releasedListComesBackEmpty() {
        Pools.Pool<List<String>> pool = PoolFactory.createListPool();
        List<String> list = pool.acquire();
        list.add("clip");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    @Test
    public void poolableIsReusedAndMarkedRecycledOnlyWhilePooled() {
        Pools.Pool<Item> pool = PoolFactory.createPool(1, Item::new);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, first.state::throwIfRecycled);
        // The pool already holds first, so with a capacity of one it refuses the second release.
        assertFalse(pool.release(second));
        assertSame(first, pool.acquire());
        first.state.throwIfRecycled();
    }
}

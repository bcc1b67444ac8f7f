/*
 * Builds object pools that create a new object when empty and clean an object when it is returned.
 * Each public method wraps a support-library Pools pool in PoolImpl, together with a Factory and a
 * Resetter. acquire takes a stored object, or asks the Factory when none is stored; release runs
 * the Resetter and hands the object back to the wrapped pool. Poolable objects also have their
 * state holder flagged not recycled on acquire and recycled on release.
 */
package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class PoolFactory {
  private static final String TAG = "FactoryPools";

  /**
   * Every Poolable pool shares this instance. The cast in defaultResetter holds for any type
   * because reset never reads its argument.
   */
  private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  public static <T> Pools.Pool<List<T>> createListPool() {
    // Up to 20 idle lists are kept between uses. More can be created, but any beyond 20 are not
    // kept.
    return createListPool(20);
  }

  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    return createPool(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> list) {
            // Clearing on release means each acquired list starts empty, though its backing array
            // keeps its earlier capacity.
            list.clear();
          }
        });
  }

  public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
    // SimplePool has no locking, so this pool is for use by one thread; createSynchronizedPool is
    // the variant for shared use.
    return createPool(new Pools.SimplePool<T>(size), factory);
  }

  private static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory) {
    return createPool(pool, factory, PoolFactory.<T>defaultResetter());
  }

  private static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new PoolImpl<T>(pool, factory, resetter);
  }

  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size, Factory<T> factory) {
    return createPool(new Pools.SynchronizedPool<T>(size), factory);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> defaultResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Poolable {
    StateVerifier getStateHolder();
  }


  private static final class PoolImpl<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Pools.Pool<T> pool;
    private final Resetter<T> resetter;

    PoolImpl(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool is not an error, so acquire returns null only if the Factory does.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getStateHolder().setRecycled(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateHolder().setRecycled(true /*isReleased*/);
      }
      // The flag and the reset are applied before the hand-back, so an object that a full pool
      // refuses (release then returns false) has still been cleaned.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}

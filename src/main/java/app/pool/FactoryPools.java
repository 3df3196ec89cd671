package app.pool;

import android.util.Log;

import n0.f_2;

/**
 * Creates pools that build new instances through a {@link Factory} when they are empty.
 */
public final class FactoryPools {
    /**
     * Shared by every element type. It never reads its argument, so recycled instances keep
     * whatever state they had when released.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object object) {
            // Do nothing.
        }
    };
    
    /**
     * Implemented by pooled objects so the pool can mark them as pooled or in use.
     */
    public interface Poolable {
        /**
         * Returns the {@link PoolState} for the current object.
         */
        PoolState getPoolState();
    }

    /**
     * Returns a new {@link n0.d_2} that uses the provided {@link Factory} to generate
     * new instances when the pool is empty and a no-op {@link Resetter} for recycled
     * instances.
     *
     * @param size The size of the underlying pool.
     * @param factory The factory to generate new instances when the pool is empty.
     * @param <T> The type of object the pool will contain.
     */
    public static <T extends Poolable> n0.d_2<T> create(final int size, final Factory<T> factory) {
        // This unchecked cast holds only because the no-op resetter never touches its argument, so
        // one instance can serve any T.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        // The size goes to the wrapped pool only. FactoryPool sets no limit on how many instances
        // the factory may create.
        return new FactoryPool<T>(new f_2(size), factory, resetter);
    }

    /**
     * Wraps a {@link n0.d_2}, creating instances when it is empty and tracking the pooled state.
     *
     * @param <T> The type of object the pool will contain.
     */
    public static final class FactoryPool<T> implements n0.d_2<T> {
        /**
         * Acquire falls back to the factory when the wrapped pool is empty. Release resets the
         * element before handing it back.
         */
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final n0.d_2<T> pool;

        public FactoryPool(n0.d_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T b() {
            T result = this.pool.b();
            // A null from the wrapped pool means it has nothing to give, so a new instance is
            // built instead.
            if (result == null) {
                result = this.factory.createInstance();
                // The log message is built only when the tag is loggable at that level.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder sb = android.support.v4.media.b_2.b("Created new ");
                    sb.append(result.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            // A Poolable's state must be a PoolState.DefaultPoolState, or this cast throws.
            // Elements that are not Poolable pass through unmarked.
            if (result instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).pooled = false;
            }
            return result;
        }

        @Override
        public final boolean a(T element) {
            // The element is flagged before the wrapped pool decides whether to keep it. The
            // returned value reports that decision.
            if (element instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) element).getPoolState()).pooled = true;
            }
            this.resetter.reset(element);
            return pool.a(element);
        }
    }

    /**
     * Interface for generating new instances for a pool when it runs out of available instances.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of type T.
         */
        T createInstance();
    }

    /**
     * Interface for resetting instances before they are returned into the pool.
     */
    public interface Resetter<T> {
        /**
         * Resets the instance before it goes back into the pool.
         */
        void reset(T object);
    }
}

/*
 * A process-wide event dispatcher. Owners register consumers keyed by event class, post queues
 * delivery on the main thread, and each event reaches every consumer whose class matches it.
 * unregister drops all of an owner's consumers at once.
 */
package modules.core.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands posted events, on the main thread, to the consumers registered for their class.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * Insertion order is kept, so owners are called in the order they first registered.
     */
    private final Map<Object, List<Object[]>> consumers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(Object owner, Class<T> eventClass, Consumer<T> consumer) {
        List<Object[]> list = consumers.get(owner);
        if (list == null) {
            consumers.put(owner, list = new ArrayList<>());
        }
        // Registering the same class and consumer twice adds two entries, and the consumer then
        // runs twice per event.
        list.add(new Object[]{eventClass, consumer});
    }

    public synchronized void unregister(Object owner) {
        consumers.remove(owner);
    }

    public void post(Object event) {
        // Safe to call from any thread. Delivery happens on a later main-loop pass, even when
        // posting from the main thread.
        main.post(() -> deliver(event));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        // The snapshot is copied under the lock and consumers run outside it, so a consumer can
        // register or unregister during delivery. Such changes apply from the next event on.
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Object[]> list : consumers.values()) {
                targets.addAll(list);
            }
        }
        for (Object[] target : targets) {
            // isInstance also matches subclasses of the registered class.
            if (((Class<?>) target[0]).isInstance(event)) {
                try {
                    ((Consumer<Object>) target[1]).accept(event);
                } catch (Throwable e) {
                    // A consumer that throws is logged, and the remaining consumers still receive
                    // the event.
                    e.printStackTrace();
                }
            }
        }
    }
}

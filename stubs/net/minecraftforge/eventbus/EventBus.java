// Stand-in for Forge's event buses.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.Consumer;

public class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();
    public final List<Object> registered = new ArrayList<>();

    public void addListener(Consumer<T> listener) { listeners.add(listener); }
    public void post(T event) { listeners.forEach(l -> l.accept(event)); }
    /**
     * Only stored here; Forge subscribes the handler's annotated methods.
     */
    public void register(Object handler) { registered.add(handler); }

    public static class Group {
        private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <E> EventBus<E> of(Class<E> type) { return (EventBus<E>) buses.computeIfAbsent(type, t -> new EventBus<>()); }
    }
}

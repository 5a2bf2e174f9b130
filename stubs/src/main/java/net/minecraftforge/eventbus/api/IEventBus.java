// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A listener for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An object's @SubscribeEvent instance methods, or a class's static ones. */
    void register(Object target);

    /** Every listener of the event's type hears it; true if it was cancelled (never, here). */
    boolean post(Event event);
}

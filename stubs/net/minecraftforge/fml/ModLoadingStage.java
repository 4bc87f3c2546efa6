// Stand-in for Forge's ModLoadingStage.
package net.minecraftforge.fml;

import java.util.*;

public enum ModLoadingStage {
    SIDED_SETUP;

    private final DeferredWorkQueue deferredWorkQueue = new DeferredWorkQueue();

    public DeferredWorkQueue getDeferredWorkQueue() { return deferredWorkQueue; }

    public static class DeferredWorkQueue {
        private final List<Runnable> work = new ArrayList<>();

        /**
         * Ignores the container and returns void, while Forge returns a CompletableFuture.
         */
        public void enqueueWork(ModContainer modContainer, Runnable task) { work.add(task); }
        public void runTasks() { work.forEach(Runnable::run); work.clear(); }
    }
}

// Stand-in for Forge 47 (see README).
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Nothing in the stand-in reads the flag. */
        public void setPacketHandled(boolean packetHandled) {}
    }
}

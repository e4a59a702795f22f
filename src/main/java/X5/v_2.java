package X5;

import kotlinx.coroutines.channels.SendChannel;

/**
 * A channel producer: k offers an element without waiting.
 */
public final class v_2 implements w_2 {
    public final SendChannel channel;

    public v_2(SendChannel channel) {
        this.channel = channel;
    }

    public Object k(Object element) {
        return this.channel.offer(element);
    }
}

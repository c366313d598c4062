/*
 * Reads an InputStream as a ReadableByteChannel.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

/**
 * Adapts an InputStream to a ReadableByteChannel by wrapping the channel from Channels.newChannel
 * and forwarding read, isOpen and close to it unchanged.
 */
public final class StreamChannel implements ReadableByteChannel {
    private final ReadableByteChannel channel;

    public StreamChannel(InputStream stream) {
        this.channel = Channels.newChannel(stream);
    }

    @Override
    public int read(ByteBuffer buffer) throws IOException {
        // Returns -1 once the stream has ended, as the wrapped channel does.
        return channel.read(buffer);
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        // This also closes the wrapped InputStream.
        channel.close();
    }
}

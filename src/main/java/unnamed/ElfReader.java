/*
 * Makes positioned reads from a FileChannel. Each read fills the caller's buffer from position 0
 * up to the width of the value and decodes it in the buffer's byte order. The channel's own
 * position is left unchanged. The buffer's capacity must be at least the width read, because limit
 * throws otherwise.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads values at offsets of an open ELF file, in the byte order of the buffer it is given.
 */
public class ElfReader {
    private final FileChannel channel;

    public ElfReader(FileChannel channel) {
        this.channel = channel;
    }

    /** Reads an unsigned 2-byte value. */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // The mask keeps the value unsigned, so 0xFFFF read as the short -1 becomes 65535.
        return buffer.getShort() & 0xFFFF;
    }

    /** Reads an unsigned 4-byte value. */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // The same mask for 4 bytes: -1 becomes 4294967295 in the long.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** Reads an 8-byte value. */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            // A channel read may fill fewer bytes than asked, so each pass resumes at offset plus
            // the bytes already in the buffer; -1 means the file ended first.
            int read = channel.read(buffer, offset + buffer.position());
            if (read < 0) {
                throw new EOFException("ELF file ends before offset " + (offset + length));
            }
        }
        // flip sets the limit to the bytes read and moves the position back to 0, so the following
        // get decodes from the start.
        buffer.flip();
    }
}

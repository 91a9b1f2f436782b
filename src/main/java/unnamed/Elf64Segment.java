/*
 * Reads one 64-bit program header at a file offset, taking p_type, p_offset, p_vaddr and p_memsz
 * at Elf64_Phdr positions 0, 8, 16 and 40, in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 64-bit program header at offset.
 */
public class Elf64Segment extends ElfFile.Segment {

    public Elf64Segment(ElfReader reader, ElfFile.Header header, long offset) throws IOException {
        // Eight bytes hold the widest field, and ElfReader resets the buffer before every read.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readInt(bb, offset); // p_type - 4
        this.offset = reader.readLong(bb, offset + 8); // p_offset - 8
        virtualAddress = reader.readLong(bb, offset + 16); // p_vaddr - 8
        memorySize = reader.readLong(bb, offset + 40); // p_memsz - 8
    }
}

/*
 * Reads one entry of a 64-bit ELF section header table, where count is the entry index. The type,
 * offset and size are taken at positions 4, 24 and 32 inside the Elf64_Shdr entry, using the byte
 * order the header reports.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Entry number count of the 64-bit section header table at offset.
 */
public class Elf64Section extends ElfFile.Section {

    public Elf64Section(ElfReader reader, ElfFile.Header header, long offset, int count) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry address is table offset plus index times entry size, so offset 0x1000, index 3 and
        // entry size 64 give 0x1000 + 192 = 0x10C0.
        long entry = offset + (long) count * header.sectionHeaderEntrySize;
        type = reader.readInt(bb, entry + 4); // sh_type - 4
        this.offset = reader.readLong(bb, entry + 24); // sh_offset - 8
        size = reader.readLong(bb, entry + 32); // sh_size - 8
    }
}

/*
 * Reads the fixed fields of a 64-bit ELF file header at their standard offsets and acts as the
 * factory for the matching 64-bit section, segment and symbol readers. All reading happens in the
 * constructor, so every field is set once an instance exists. Each factory method gives the new
 * object the same reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the fields of a 64-bit ELF header through an {@link ElfReader}.
 */
public class Elf64Header extends ElfFile.Header {
    private final ElfReader reader;

    public Elf64Header(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One 8-byte buffer is reused for every read, which is wide enough for the 8-byte offsets
        // at 32 and 40. Its byte order is set once from bigEndian, so every short and long is
        // decoded in the file's order.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        type = reader.readShort(bb, 16L); // e_type - 2
        programHeaderOffset = reader.readLong(bb, 32L); // e_phoff - 8
        sectionHeaderOffset = reader.readLong(bb, 40L); // e_shoff - 8
        // The five 2-byte fields sit back to back from offset 54 to 62.
        programHeaderEntrySize = reader.readShort(bb, 54L); // e_phentsize - 2
        programHeaderCount = reader.readShort(bb, 56L); // e_phnum - 2
        sectionHeaderEntrySize = reader.readShort(bb, 58L); // e_shentsize - 2
        sectionHeaderCount = reader.readShort(bb, 60L); // e_shnum - 2
        sectionNameIndex = reader.readShort(bb, 62L); // e_shstrndx - 2
    }

    @Override
    public ElfFile.Section newSectionReader(
            long offset, int count) throws IOException {
        return new Elf64Section(reader, this, offset, count);
    }

    @Override
    public ElfFile.Segment newSegmentReader(
            long offset) throws IOException {
        return new Elf64Segment(reader, this, offset);
    }

    @Override
    public ElfFile.Symbol newSymbolReader(int section) throws IOException {
        return new Elf64Symbol(reader, this, section);
    }
}

/*
 * Finds a 64-bit symbol table by reading the header of its section and using that section's file
 * offset and size.
 */
package unnamed;

import java.io.IOException;

/**
 * The 64-bit symbol table that section number section holds.
 */
public class Elf64Symbol extends ElfFile.Symbol {
    /** The size of one Elf64_Sym entry. */
    private static final int ENTRY_SIZE = 24;

    public Elf64Symbol(ElfReader reader, ElfFile.Header header, int section) throws IOException {
        ElfFile.Section table = header.newSectionReader(header.sectionHeaderOffset, section);
        offset = table.offset;
        // Integer division by the 24-byte entry size, so a 480-byte section gives 20 symbols and
        // any partial entry at the end is dropped.
        count = table.size / ENTRY_SIZE;
    }
}

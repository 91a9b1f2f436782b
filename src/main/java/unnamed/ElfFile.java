/*
 * Abstract model of an ELF file. A Header subclass carries the parsed file header fields and makes
 * the Section, Segment and Symbol readers for its word size. The Elf64 classes fill in those
 * holders for 64-bit files.
 */
package unnamed;

import java.io.IOException;

/**
 * The parts of an ELF file: its header, and readers of its sections, segments and symbols.
 */
public class ElfFile {

    public abstract static class Header {
        /**
         * Sets the byte order that every reader applies to its buffer.
         */
        public boolean bigEndian;
        public int type;
        public long programHeaderOffset;
        /**
         * File offset of the section header table; an entry lies at this offset plus index times
         * sectionHeaderEntrySize.
         */
        public long sectionHeaderOffset;
        public int programHeaderEntrySize;
        public int programHeaderCount;
        public int sectionHeaderEntrySize;
        public int sectionHeaderCount;
        public int sectionNameIndex;

        /**
         * offset is the start of the table and count is an entry index, not a number of entries.
         */
        public abstract Section newSectionReader(long offset, int count) throws IOException;

        public abstract Segment newSegmentReader(long offset) throws IOException;

        /**
         * section is the index of the section header that holds the symbol table.
         */
        public abstract Symbol newSymbolReader(int section) throws IOException;
    }

    /** A section header: its type, and where its content lies in the file. */
    public abstract static class Section {
        /**
         * Filled from readInt, so it holds an unsigned 32-bit value widened to long.
         */
        public long type;
        public long offset;
        public long size;
    }

    /** A program header: its type, file offset, virtual address and size in memory. */
    public abstract static class Segment {
        /**
         * Filled from readInt as well, so it is never negative.
         */
        public long type;
        public long offset;
        public long virtualAddress;
        public long memorySize;
    }

    /** A symbol table: where it lies in the file and how many symbols it has. */
    public abstract static class Symbol {
        public long offset;
        public long count;
    }
}

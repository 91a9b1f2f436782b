/*
 * Exercises four separate utilities under Robolectric: a Glide fetcher factory, the choice of
 * cache folder as storage state and permission change, a reader of 64-bit ELF headers fed a file
 * built in memory, and a string service reached through its proxy. Each test builds its own
 * inputs, so the tests share no state.
 */
package unnamed

import android.Manifest
import android.os.Environment
import com.bumptech.glide.load.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun fetcherFactoryChoosesNoOpOrOneSharedCachingFetcher() {
        val factory = CacheAwareFetcherFactory<String>(object : CachingFetcher.Factory {})
        // Memory-cache data, or a request with the flag false, should get the shared no-op
        // fetcher. A remote or disk source with the flag true should get a caching fetcher, and
        // the same instance each time.
        assertSame(NoOpFetcher.get<String>(), factory.build(DataSource.MEMORY_CACHE, true))
        assertSame(NoOpFetcher.get<String>(), factory.build(DataSource.REMOTE, false))
        val caching = factory.build(DataSource.REMOTE, true)
        assertTrue(caching is CachingFetcher<*>)
        assertSame(caching, factory.build(DataSource.DATA_DISK_CACHE, true))
    }

    @Test
    fun cacheFolders() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // With storage mounted but no write permission, both lookups are expected to fall back to
        // the app's internal cache.
        assertEquals(app.cacheDir, CacheDirectories.getDefaultCacheDirectory(app))
        assertEquals(app.cacheDir, CacheDirectories.getExternalDirectory(app, "shots"))

        // Once the permission is granted, the default folder should become
        // Android/data/<package>/cache on external storage, with a .nomedia file and a uil-images
        // subfolder created.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val external = Environment.getExternalStorageDirectory()
        val appCache = File(external, "Android/data/${app.packageName}/cache")
        assertEquals(appCache, CacheDirectories.getDefaultCacheDirectory(app))
        assertTrue(File(appCache, ".nomedia").isFile)
        assertEquals(File(appCache, "uil-images"), CacheDirectories.getIndividualCacheDirectory(app))
        assertTrue(File(appCache, "uil-images").isDirectory)
        assertEquals(File(external, "shots"), CacheDirectories.getExternalDirectory(app, "shots"))
        assertEquals(File(external, "more"), CacheDirectories.getOptionalExternalDirectory(app, "more", true))
        // With false, the optional lookup keeps to the internal cache even though external storage
        // is usable.
        assertEquals(app.cacheDir, CacheDirectories.getOptionalExternalDirectory(app, "more", false))

        // Unmounting the storage should send the lookup back to the internal cache although the
        // permission is still granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        assertEquals(app.cacheDir, CacheDirectories.getCacheDirectory(app, true))
    }

    /** A 64-bit ELF file: header, one program header, a null section and a symbol table of two symbols. */
    private fun elfFile(order: ByteOrder): File {
        // 296 bytes: the 64-byte header, one 56-byte program header at 64 (64 + 56 = 120), two
        // 64-byte section headers at 120 (120 + 128 = 248), and a 48-byte symbol table at 248 that
        // ends the file.
        val bytes = ByteBuffer.allocate(296).order(order)
        bytes.put(byteArrayOf(0x7f, 'E'.code.toByte(), 'L'.code.toByte(), 'F'.code.toByte(), 2,
            if (order == ByteOrder.BIG_ENDIAN) 2 else 1, 1))
        // Offsets follow the ELF64 header layout: the type at 16, the program and section header
        // offsets at 32 and 40, then from 54 to 62 the program header entry size and count, the
        // section header entry size and count, and the section name index.
        bytes.putShort(16, 0xFF00.toShort()).putLong(32, 64).putLong(40, 120)
        bytes.putShort(54, 56).putShort(56, 1).putShort(58, 64).putShort(60, 2).putShort(62, 1)
        // The program header starts at 64: its type, then its file offset at 64 + 8, its virtual
        // address at 64 + 16 and its memory size at 64 + 40.
        bytes.putInt(64, 1).putLong(72, 0x1000).putLong(80, 0x400000).putLong(104, 0x2345)
        // Section 1 starts at 120 + 64 = 184: its type at 184 + 4, its offset at +24, its size at
        // +32 and its entry size at +56. Section 0 stays all zero.
        bytes.putInt(188, 2).putLong(208, 248).putLong(216, 48).putLong(240, 24)
        return File.createTempFile("elf", ".so").apply { writeBytes(bytes.array()) }
    }

    @Test
    fun readsA64BitElfFileInEitherByteOrder() {
        for (order in listOf(ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN)) {
            FileChannel.open(elfFile(order).toPath()).use { channel ->
                val header = Elf64Header(order == ByteOrder.BIG_ENDIAN, ElfReader(channel))
                assertEquals(0xFF00, header.type)
                assertEquals(64L, header.programHeaderOffset)
                assertEquals(120L, header.sectionHeaderOffset)
                assertEquals(listOf(56, 1, 64, 2, 1), listOf(header.programHeaderEntrySize, header.programHeaderCount,
                    header.sectionHeaderEntrySize, header.sectionHeaderCount, header.sectionNameIndex))

                val segment = header.newSegmentReader(header.programHeaderOffset)
                assertEquals(listOf(1L, 0x1000L, 0x400000L, 0x2345L),
                    listOf(segment.type, segment.offset, segment.virtualAddress, segment.memorySize))
                // Index 1 skips the null section at index 0.
                val section = header.newSectionReader(header.sectionHeaderOffset, 1)
                assertEquals(listOf(2L, 248L, 48L), listOf(section.type, section.offset, section.size))
                val symbols = header.newSymbolReader(1)
                // The expected count of 2 is the 48-byte table divided into 24-byte entries.
                assertEquals(listOf(248L, 2L), listOf(symbols.offset, symbols.count))
            }
        }
    }

    @Test
    fun stringServiceAnswersThroughItsProxy() {
        val service = object : IStringService.Stub() {
            override fun asBinder() = this
            override fun getDefault() = "default"
            override fun getValue(key: String) = "value of $key"
            override fun decodeKey(key: String) = key.reversed()
        }
        // The test expects a separate proxy object, and every call through it to return the stub's
        // answer unchanged.
        val client = IStringService.Stub.asInterface(service)
        assertNotSame(service, client)
        assertEquals("default", client.default)
        assertEquals("value of k1", client.getValue("k1"))
        assertEquals("yek", client.decodeKey("key"))
    }
}

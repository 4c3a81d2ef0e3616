/*
 * Stands in for native memory by giving each allocation a zeroed byte array under a new address in
 * a map sorted by start address. Every read and copy finds the block holding an address with
 * floorEntry and works at the offset from that block's start. All methods lock the class, so the
 * shared map and counter change under one lock. The counter only grows, so freed addresses are not
 * handed out again.
 */
package com.yunshangyun.parents.host;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco's native memory: on a phone NativeMemoryChunk's memory comes from
 * Fresco's native library, which Robolectric has none of. Here each block is a Java array at a
 * made-up address, and the native calls read and write it.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk")
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> BLOCKS = new TreeMap<>();
    private static long nextAddress = 1L << 20;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = nextAddress;
        // Leaves a 4096-byte gap after each block: allocating 100 at 1048576 moves the next
        // address to 1052772.
        nextAddress += size + 4096;
        BLOCKS.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        BLOCKS.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        // floorEntry returns the block with the highest start at or below the address, so address
        // 1048586 lands in the block at 1048576, at offset 10.
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long destination, long source, int count) {
        // Source and destination are looked up on their own and may be different blocks; within
        // one array, arraycopy handles overlapping ranges.
        Map.Entry<Long, byte[]> from = BLOCKS.floorEntry(source);
        Map.Entry<Long, byte[]> to = BLOCKS.floorEntry(destination);
        System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(),
                (int) (destination - to.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = BLOCKS.floorEntry(address);
        return block.getValue()[(int) (address - block.getKey())];
    }
}

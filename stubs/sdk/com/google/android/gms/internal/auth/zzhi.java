/*
 * Stand-in for a Google Play services internal (outside code that can't be had here), written
 * from what zzhf and zzhg call: a boolean is one byte inside an aligned int word, read and
 * written through that word; which byte of the word it is depends on the machine's byte order.
 */
package com.google.android.gms.internal.auth;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

final class zzhi {

    /**
     * True on a big-endian machine.
     */
    static final boolean zza = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static final Unsafe zzb = unsafe();

    private zzhi() {
    }

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Bit position of the byte at offset within its word.
     */
    private static int shift(long offset, boolean bigEndian) {
        int index = (int) (offset & 3);
        return (bigEndian ? 3 - index : index) * 8;
    }

    private static boolean read(Object object, long offset, boolean bigEndian) {
        int word = zzb.getInt(object, offset & ~3L);
        return ((word >>> shift(offset, bigEndian)) & 0xFF) != 0;
    }

    private static void write(Object object, long offset, boolean value, boolean bigEndian) {
        long wordOffset = offset & ~3L;
        int shift = shift(offset, bigEndian);
        int word = zzb.getInt(object, wordOffset) & ~(0xFF << shift);
        zzb.putInt(object, wordOffset, word | ((value ? 1 : 0) << shift));
    }

    static boolean zzq(Object object, long offset) {
        return read(object, offset, true);
    }

    static boolean zzr(Object object, long offset) {
        return read(object, offset, false);
    }

    static void access$600(Object object, long offset, boolean value) {
        write(object, offset, value, true);
    }

    static void access$1100(Object object, long offset, boolean value) {
        write(object, offset, value, false);
    }
}

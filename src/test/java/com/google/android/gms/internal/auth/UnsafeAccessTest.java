/*
 * Writes fields of a small holder through zzhf and zzhg at offsets taken from Unsafe, then reads
 * them back through both and through the fields themselves. One loop runs the same steps on each,
 * and call reaches their methods by name.
 */
package com.google.android.gms.internal.auth;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import sun.misc.Unsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UnsafeAccessTest {

    static class Holder {
        double d;
        float f;
        boolean a;
        boolean b;
        boolean c;
    }

    /** zzhf and zzhg have the same members but no common type that declares them. */
    private static Object call(Object accessor, String name, Object... args) throws Exception {
        // Only public methods, inherited ones included, are searched, and the first with the name
        // wins; boxed arguments are unboxed by invoke.
        for (Method method : accessor.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method.invoke(accessor, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** A double, a float (NaN payloads kept) and booleans written through zzhf and zzhg read back the same. */
    @Test
    public void writesReadBack() throws Exception {
        // The Unsafe instance is read from its private static field, since Unsafe.getUnsafe
        // refuses ordinary callers.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long[] offsets = new long[5];
        String[] names = {"d", "f", "a", "b", "c"};
        for (int i = 0; i < names.length; i++) {
            offsets[i] = unsafe.objectFieldOffset(Holder.class.getDeclaredField(names[i]));
        }
        double doubleNan = Double.longBitsToDouble(0x7ff8000000000123L);
        float floatNan = Float.intBitsToFloat(0x7fc00123);

        for (Object accessor : new Object[]{new zzhf(unsafe), new zzhg(unsafe)}) {
            Holder holder = new Holder();
            call(accessor, "zzd", holder, offsets[0], doubleNan);
            call(accessor, "zze", holder, offsets[1], floatNan);
            call(accessor, "zzc", holder, offsets[2], true);
            call(accessor, "zzc", holder, offsets[4], true);
            // b is written false after a and c are set true, so the last assertion shows whether
            // any boolean write changed another field.
            call(accessor, "zzc", holder, offsets[3], false);

            // Bits are compared raw, since doubleToLongBits would fold every NaN into one value
            // and NaN never equals itself.
            assertEquals(0x7ff8000000000123L, Double.doubleToRawLongBits((double) call(accessor, "zza", holder, offsets[0])));
            assertEquals(0x7fc00123, Float.floatToRawIntBits((float) call(accessor, "zzb", holder, offsets[1])));
            assertEquals(true, call(accessor, "zzf", holder, offsets[2]));
            assertEquals(false, call(accessor, "zzf", holder, offsets[3]));
            assertEquals(0x7ff8000000000123L, Double.doubleToRawLongBits(holder.d));
            assertEquals(0x7fc00123, Float.floatToRawIntBits(holder.f));
            assertTrue(holder.a && !holder.b && holder.c);
        }
    }
}

package com.google.android.gms.internal.auth;

import org.junit.Test;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UnsafeAccessTest {

    static class Holder {
        double d;
        float f;
        boolean a;
        boolean b;
        boolean c;
    }

    private static long offset(Unsafe unsafe, String name) throws NoSuchFieldException {
        return unsafe.objectFieldOffset(Holder.class.getDeclaredField(name));
    }

    /** Job 19: a double, a float (NaN payloads kept) and booleans written through zzhf and zzhg read back the same. */
    @Test
    public void writesReadBack() throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long d = offset(unsafe, "d");
        long f = offset(unsafe, "f");
        long a = offset(unsafe, "a");
        long b = offset(unsafe, "b");
        long c = offset(unsafe, "c");

        for (zzhh access : new zzhh[]{new zzhf(unsafe), new zzhg(unsafe)}) {
            Holder holder = new Holder();
            double nan = Double.longBitsToDouble(0x7ff8000000000123L);
            float floatNan = Float.intBitsToFloat(0x7fc00123);
            if (access instanceof zzhf) {
                zzhf accessor = (zzhf) access;
                accessor.zzd(holder, d, nan);
                accessor.zze(holder, f, floatNan);
                accessor.zzc(holder, a, true);
                accessor.zzc(holder, c, true);
                accessor.zzc(holder, b, false);
                assertEquals(Double.doubleToRawLongBits(nan), Double.doubleToRawLongBits(accessor.zza(holder, d)));
                assertEquals(0x7fc00123, Float.floatToRawIntBits(accessor.zzb(holder, f)));
                assertTrue(accessor.zzf(holder, a));
                assertFalse(accessor.zzf(holder, b));
            } else {
                zzhg accessor = (zzhg) access;
                accessor.zzd(holder, d, nan);
                accessor.zze(holder, f, floatNan);
                accessor.zzc(holder, a, true);
                accessor.zzc(holder, c, true);
                accessor.zzc(holder, b, false);
                assertEquals(Double.doubleToRawLongBits(nan), Double.doubleToRawLongBits(accessor.zza(holder, d)));
                assertEquals(0x7fc00123, Float.floatToRawIntBits(accessor.zzb(holder, f)));
                assertTrue(accessor.zzf(holder, a));
                assertFalse(accessor.zzf(holder, b));
            }
            assertEquals(Double.doubleToRawLongBits(nan), Double.doubleToRawLongBits(holder.d));
            assertEquals(0x7fc00123, Float.floatToRawIntBits(holder.f));
            assertTrue(holder.a && !holder.b && holder.c);
        }
    }
}

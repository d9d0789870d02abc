/*
 * Reads and writes double, float and boolean values at an Unsafe field offset. Floating values
 * travel as raw bit patterns through the inherited int and long accessors zzi, zzj, zzm and zzn.
 * Boolean reads and writes go to one of two zzhi routines, chosen by the static flag zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    public final double zza(Object object, long offset) {
        return Double.longBitsToDouble(zzj(object, offset));
    }

    public final float zzb(Object object, long offset) {
        return Float.intBitsToFloat(zzi(object, offset));
    }

    public final boolean zzf(Object object, long offset) {
        return zzhi.zza ? zzhi.zzq(object, offset) : zzhi.zzr(object, offset);
    }

    public final void zzc(Object object, long offset, boolean value) {
        if (zzhi.zza) {
            zzhi.access$600(object, offset, value);
        } else {
            zzhi.access$1100(object, offset, value);
        }
    }

    public final void zzd(Object object, long offset, double value) {
        // The raw conversion keeps NaN bit patterns unchanged, so zza reads back exactly the bits
        // written here.
        zzn(object, offset, Double.doubleToRawLongBits(value));
    }

    public final void zze(Object object, long offset, float value) {
        zzm(object, offset, Float.floatToRawIntBits(value));
    }
}

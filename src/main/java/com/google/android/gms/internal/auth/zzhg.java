/*
 * Reads and writes double, float and boolean values at an Unsafe offset. Floats and doubles are
 * converted to int and long bits and stored through the inherited zzm and zzn. They are read back
 * with zzi and zzj. Boolean access picks a zzhi routine according to zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhg extends zzhh {
    zzhg(Unsafe unsafe) {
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
        zzn(object, offset, Double.doubleToRawLongBits(value));
    }

    public final void zze(Object object, long offset, float value) {
        zzm(object, offset, Float.floatToRawIntBits(value));
    }
}

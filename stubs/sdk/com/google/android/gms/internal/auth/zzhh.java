/*
 * Stand-in for a Google Play services internal (outside code that can't be had here), written
 * from what zzhf and zzhg call: it holds the Unsafe and reads and writes int and long words.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

abstract class zzhh {

    final Unsafe zza;

    zzhh(Unsafe unsafe) {
        this.zza = unsafe;
    }

    public final int zzi(Object object, long offset) {
        return zza.getInt(object, offset);
    }

    public final long zzj(Object object, long offset) {
        return zza.getLong(object, offset);
    }

    public final void zzm(Object object, long offset, int value) {
        zza.putInt(object, offset, value);
    }

    public final void zzn(Object object, long offset, long value) {
        zza.putLong(object, offset, value);
    }
}

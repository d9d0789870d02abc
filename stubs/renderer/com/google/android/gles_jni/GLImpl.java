/*
 * Stand-in for android-all's GL binding under Robolectric (test classpath only): the real one
 * fails in its native set-up; no GL call is made through it here.
 */
package com.google.android.gles_jni;

/**
 * Empty: unlike the framework class, it implements no GL interface.
 */
public class GLImpl {
}

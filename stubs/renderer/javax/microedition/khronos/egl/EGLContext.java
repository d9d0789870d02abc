/*
 * Stand-in for the phone's EGL under Robolectric (test classpath only, ahead of android-all, whose
 * EGL classes run uninstrumented there and fail in their native set-up). There is no display:
 * every EGL call answers false, 0 or null, except that eglChooseConfig finds one config, so
 * libGDX accepts the device as OpenGL ES 2.0.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                // Sets the count in num_config to 1 but fills no configs, unlike real EGL.
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                    return true;
                }
                if (type == boolean.class) {
                    return false;
                }
                return type == int.class ? 0 : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}

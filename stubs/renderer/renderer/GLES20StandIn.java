/*
 * Stand-in for the phone's OpenGL ES 2.0 driver under Robolectric, where framework natives do
 * nothing: shaders compile and programs link, and the driver names itself. Robolectric's own
 * shadow answers the rest (ids of textures, shaders and programs).
 */
package renderer;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class GLES20StandIn extends ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Reports compiled, and 0 for all else, whatever the shader holds.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "OpenGL ES 2.0 stand-in";
    }
}

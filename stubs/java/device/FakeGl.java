/*
 * Stand-in for the device's OpenGL driver (stubs/, not part of the game): GL20 and GL10 as
 * java.lang.reflect.Proxy objects that draw nothing. Ids are handed out from 1, shaders compile
 * and link, and programs report no active uniforms or attributes.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class FakeGl {

    private FakeGl() {
    }

    public static GL20 gl20() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
            (proxy, method, args) -> {
                String name = method.getName();
                Class<?> type = method.getReturnType();
                // Compile and link status queries report 1 and any other such query 0, unlike a
                // real driver, which reports the shader's actual state.
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    int pname = (Integer) args[1];
                    IntBuffer out = (IntBuffer) args[2];
                    boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                    out.put(out.position(), ok ? 1 : 0);
                    return null;
                }
                if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                    IntBuffer out = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) {
                        out.put(out.position() + i, ids.incrementAndGet());
                    }
                    return null;
                }
                // Other int-returning calls give 0 and boolean ones false, not a real driver's
                // answer.
                if (type == int.class) {
                    return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
                }
                if (type == boolean.class) {
                    return false;
                }
                if (type == float.class) {
                    return 0f;
                }
                if (type == String.class) {
                    return "";
                }
                return null;
            });
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> null);
    }
}

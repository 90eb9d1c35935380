/*
 * Stand-in for the device's graphics (stubs/, not part of the game): a Robolectric shadow of
 * libGDX's AndroidGraphics that accepts the fake GL20 and gives every frame 1/60 s.
 */
package device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    public float getDeltaTime() {
        return 1 / 60f;
    }
}

// Stand-in for CameraX (androidx.camera): the camera is a device this machine lacks. Only the members
// the app calls; binding a use case fails as it does on a device without a camera.
package androidx.camera.core;

/** The preview use case; it hands frames to its surface provider once bound to a camera. */
public final class Preview extends UseCase {
    /** Where the preview frames go (a PreviewView). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

// Stand-in for CameraX (androidx.camera): the camera is a device this machine lacks. Only the members
// the app calls; binding a use case fails as it does on a device without a camera.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public interface Camera {
}

// Stand-in for CameraX (androidx.camera): the camera is a device this machine lacks. Only the members
// the app calls; binding a use case fails as it does on a device without a camera.
package androidx.camera.core;

/** Something a camera feeds (here only the preview). */
public abstract class UseCase {
}

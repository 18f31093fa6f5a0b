/*
 * Contract for a keyed source whose string state arrives as a Play services Task and which accepts
 * listeners.
 */
package callbacks;

import com.google.android.gms.tasks.Task;

public interface StateSource {
    Task<String> getState();
    String getKey();
    void observe(Listener listener);
    interface Listener{}
}

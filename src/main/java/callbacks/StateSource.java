package callbacks;

import qd.l_2;

public interface StateSource {
    l_2<String> getState();
    String getKey();
    void observe(Listener listener);
    interface Listener{}
}

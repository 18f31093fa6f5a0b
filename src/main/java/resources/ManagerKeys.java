package resources;

/** Group keys of the other-apps list. */
public final class ManagerKeys {
    public static final String mainKey = "renviren";
    public static final String secondaryKey = "renviren_secondary";
    public static final String extraKey = "renviren_extra";

    private ManagerKeys() {}
}

// Stand-in for Google Maps (com.google.android.gms.maps, play-services-maps): its renderer needs
// Google Play services, which this machine lacks. Only the members the app calls; no drawing of tiles.
package com.google.android.gms.maps.model;

/** A marker kept by its GoogleMap until [remove]. */
public final class Marker {
    private final Runnable onRemove;
    private LatLng position;
    private float rotation;
    private String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible = true;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.getPosition();
        this.rotation = options.getRotation();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }
}

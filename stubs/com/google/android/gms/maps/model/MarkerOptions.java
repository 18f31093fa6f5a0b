// Stand-in for Google Maps (com.google.android.gms.maps, play-services-maps): its renderer needs
// Google Play services, which this machine lacks. Only the members the app calls; no drawing of tiles.
package com.google.android.gms.maps.model;

/** Builder of a marker: position, rotation, anchors, title and icon. */
public final class MarkerOptions {
    private LatLng position;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV = 0f;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions anchor(float u, float v) { this.anchorU = u; this.anchorV = v; return this; }
    public MarkerOptions infoWindowAnchor(float u, float v) { this.infoWindowAnchorU = u; this.infoWindowAnchorV = v; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public LatLng getPosition() { return position; }
    public float getRotation() { return rotation; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getInfoWindowAnchorU() { return infoWindowAnchorU; }
    public float getInfoWindowAnchorV() { return infoWindowAnchorV; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
}

/*
 * Defines the default selection colors and serves them through a composition local: a base color,
 * plus a variant made by ColorAdjustments.copyDefault with 0.4f.
 */
package app.selection;

import h1.ColorAdjustments;
import h1.ColorConversions;

import n0.Locals;
import n0.ProvidedLocal;

public final class SelectionTheme {
    private static final SelectionColors DEFAULT_COLORS;
    private static final long SELECTION_COLOR;
    /**
     * The lambda reads DEFAULT_COLORS only when it is invoked, so it works even though the static
     * block below assigns that field later.
     */
    private static final ProvidedLocal<SelectionColors> LocalSelectionColors = Locals.newLocal(null, () -> defaultColors(), 1, null);

    static {
        long color = ColorConversions.fromArgb(4282550004L);
        SELECTION_COLOR = color;
        DEFAULT_COLORS = new SelectionColors(color, ColorAdjustments.copyDefault(color, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), null);
    }

    public static final ProvidedLocal<SelectionColors> getLocalColors() {
        return LocalSelectionColors;
    }

    private static final SelectionColors defaultColors() {
        return DEFAULT_COLORS;
    }
}

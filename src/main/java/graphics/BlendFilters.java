package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/**
 * Builds the platform's colour filter for a blend mode (API 29+).
 */
public final class BlendFilters {

    private BlendFilters() {
    }

    public static ColorFilter create(int color, Object mode) {
        return new BlendModeColorFilter(color, (BlendMode) mode);
    }
}

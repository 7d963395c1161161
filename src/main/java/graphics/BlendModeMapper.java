package graphics;

import android.graphics.BlendMode;

import androidx.core.graphics.BlendModeCompat;

/**
 * Maps androidx's blend mode to the platform's BlendMode (API 29+), which bear the same names.
 */
public final class BlendModeMapper {

    private BlendModeMapper() {
    }

    public static BlendMode toPlatform(BlendModeCompat mode) {
        return BlendMode.valueOf(mode.name());
    }
}

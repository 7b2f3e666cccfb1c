/*
 * Immutable record of screen width, height, density dpi and density factor, copied from a Builder
 * whose public fields the caller fills before passing it to the constructor. Equality, hashing and
 * the text form all use exactly those four fields, so two instances built from the same values
 * compare equal and hash alike.
 */
package app.metrics;

public class ActivityMetrics {

    public final int screenWidth;

    public final int screenHeight;

    public final float screenDensityFactor;

    public final int screenDensityDpi;

    public static class Builder {

        public int screenWidth;

        public int screenHeight;

        public int screenDensityDpi;

        public float screenDensityFactor;
    }
    /**
     * Fields are copied here once, so changing the builder afterwards does not alter this
     * instance.
     */
    public ActivityMetrics(Builder builder) {

        screenWidth        = builder.screenWidth;
        screenHeight       = builder.screenHeight;
        screenDensityFactor        = builder.screenDensityFactor;
        screenDensityDpi        = builder.screenDensityDpi;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class, so an instance of a subclass is never equal to an
        // ActivityMetrics.
        if (obj == null || ActivityMetrics.class != obj.getClass()) {
            return false;
        }

        final ActivityMetrics metrics = (ActivityMetrics) obj;

        if (screenWidth != metrics.screenWidth) {
            return false;
        }

        if (screenHeight != metrics.screenHeight) {
            return false;
        }

        if (screenDensityDpi != metrics.screenDensityDpi) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and tells -0.0f from +0.0f, which plain ==
        // would not.
        return Float.compare(metrics.screenDensityFactor, this.screenDensityFactor) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination; for example, width 1, height 2, dpi 3 and factor 0 give
        // ((1*31+2)*31+3)*31+0 = 31806.
        int result = this.screenWidth;
        result = 31 * result + this.screenHeight;
        result = 31 * result + this.screenDensityDpi;
        // Both +0.0f and -0.0f compare equal to +0.0f, so either adds 0, which keeps equal objects
        // hashing alike.
        result = 31 * result + (this.screenDensityFactor != +0.0f ?
                Float.floatToIntBits(this.screenDensityFactor) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityMetrics{"
                + "screenWidth="
                + screenWidth
                + ", screenHeight="
                + screenHeight
                + ", screenDensityDpi="
                + screenDensityDpi
                + ", screenDensityFactor="
                + screenDensityFactor
                + '}';
    }
}

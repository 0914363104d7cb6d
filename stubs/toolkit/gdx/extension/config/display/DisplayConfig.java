// Stand-in for the missing helper library: a plain stand-in for the platform service that gives the
// display configuration, here the fixed design size.
package toolkit.gdx.extension.config.display;

public class DisplayConfig {

    /** The design size the splash viewport is laid out in. */
    public static final Dimension size = new Dimension(570, 320);

    public static class Dimension {
        public final int width;
        public final int height;

        private Dimension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

// Stand-in for the missing helper library: a scene2d Label in a given font.
package framework.toolkit.extras.scene.actors.ui.text.labels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The text is drawn white tinted by the actor colour, so setColor(...) sets the text colour. */
public class FontLabel extends Label {

    public FontLabel(String text, BitmapFont font) {
        super(text, new LabelStyle(font, Color.WHITE));
    }

    /** Re-measures the text and lays the label out again at that size. */
    public void refresh() {
        pack();
    }
}

// Stand-in for the missing helper library: a title drawn letter by letter, each letter in its own
// colour, with the colours moving along the letters.
package toolkit.gdx.extension.scene.actor.text.label.letter.animated;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Letter i is drawn in colours[(i + shift) % colours.length], times the actor's alpha, so alpha
 * fades work. The actor is the size of text in the font at fontScale.
 */
public class LetterTitle extends Actor {
    private final String letters;
    private final BitmapFont font;
    private final float fontScale;
    private final Color[] colors;
    private final float interval;
    private float time;
    private int shift;

    /**
     * What the three flags meant in the missing library is not known; this stand-in does not use
     * them.
     */
    public LetterTitle(String text, char[] letters, BitmapFont font, float fontScale, Color[] colors,
            float interval, boolean flagA, boolean flagB, boolean flagC) {
        this.letters = new String(letters);
        this.font = font;
        this.fontScale = fontScale;
        this.colors = colors;
        this.interval = interval;
        font.getData().setScale(fontScale);
        GlyphLayout layout = new GlyphLayout(font, text);
        setSize(layout.width, layout.height);
    }

    /** Every interval seconds, moves the colours on by one letter. */
    public void animate(float delta) {
        time += delta;
        while (time >= interval) {
            time -= interval;
            shift = (shift + 1) % colors.length;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        font.getData().setScale(fontScale);
        float alpha = getColor().a * parentAlpha;
        float x = getX();
        for (int i = 0; i < letters.length(); i++) {
            Color color = colors[(i + shift) % colors.length];
            font.setColor(color.r, color.g, color.b, color.a * alpha);
            font.draw(batch, letters, x, getY() + getHeight(), i, i + 1, 0, Align.left, false);
            x += font.getData().getGlyph(letters.charAt(i)).xadvance * font.getScaleX();
        }
    }
}

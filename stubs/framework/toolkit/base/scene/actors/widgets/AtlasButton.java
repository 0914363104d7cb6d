// Stand-in for the missing helper library: a scene2d Button whose looks come from atlas regions.
package framework.toolkit.base.scene.actors.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Region name is the normal look; name + "Down", "Disabled" and "Checked" are used for those states
 * when the atlas has them. The button is the size of the normal region.
 */
public class AtlasButton extends Button {

    public AtlasButton(TextureAtlas atlas, String name) {
        super(style(atlas, name));
        setSize(getStyle().up.getMinWidth(), getStyle().up.getMinHeight());
    }

    private static ButtonStyle style(TextureAtlas atlas, String name) {
        ButtonStyle style = new ButtonStyle();
        style.up = drawable(atlas, name);
        style.down = drawable(atlas, name + "Down");
        style.disabled = drawable(atlas, name + "Disabled");
        style.checked = drawable(atlas, name + "Checked");
        return style;
    }

    private static Drawable drawable(TextureAtlas atlas, String name) {
        AtlasRegion region = atlas.findRegion(name);
        return region == null ? null : new TextureRegionDrawable(region);
    }
}

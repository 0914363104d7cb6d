/*
 * A full-world HUD layer holding one 30-unit strip across the top, tinted 40% black.
 */
package com.valtaza.bounce.ui.game.hud.header;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.ui.game.hud.HudPanel;

import toolkit.gdx.base.scene.actor.widget.ImageActor;

/** The strip along the top of the HUD behind the sidebar's values. */
public class Header extends HudPanel {

    public Header(Viewport viewport, Assets assets) {
        super(viewport, assets);
        // y is world height minus 30, so in a 320-high world the strip spans y 290 to 320, flush
        // with the top edge.
        ImageActor strip = new ImageActor(assets.atlas.findRegion("white"), 0, viewport.getWorldHeight() - 30,
                viewport.getWorldWidth(), 30);
        strip.setColor(0, 0, 0, 0.4f);
        addActor(strip);
    }
}

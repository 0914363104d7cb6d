/*
 * Builds the ground strip as one row of 44 block images, each 40 by 40 scaled units, packed
 * against the table's bottom-left corner.
 */
package com.valtaza.bounce.intro;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.valtaza.bounce.assets.Assets;
import toolkit.gdx.base.scene.actor.widget.ImageActor;

public class GroundTable extends Table {

    public GroundTable (Assets assets) {
        bottom().left();

        for (int i = 0; i < 44; i++)
            add(new ImageActor(assets.atlas.findRegion("ui_ground_block")))
                    .size(assets.scale * 40, assets.scale * 40);
    }
}

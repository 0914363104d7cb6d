/*
 * A collectible gem with one box body sized from the gem texture, placed at the given pixel
 * position and turned from Up to its direction. On ball contact it records a gem pickup, but only
 * while the actor's pickup gate is open.
 */
package com.valtaza.bounce.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.state.Actor;
import engine.core.base.graphics.render.Batch;
import engine.core.base.util.units.UnitConverter;
import engine.core.physics.body.definition.BodyDefinition;
import engine.core.physics.body.definition.FixtureDefinition;
import engine.core.physics.body.factory.BodyFactory;
import engine.core.physics.body.factory.ShapeFactory;
import engine.core.physics.body.transform.BodyRotation;
import engine.core.physics.body.types.Direction;

public class Gem extends BounceActor {
	private Assets assets;
	
	public Gem(Assets assets, World world, Vector2 position, Direction direction, float scale) {
		super(direction, scale);
		// Set before the body so that getTexture can read the gem region to size the box. If this
		// is moved after setBody, getAssets() is still null there.
		setAssets(assets);
		setBody(BodyFactory.createBody(world, new BodyDefinition(BodyDefinition.DEFAULT_TYPE, UnitConverter.toMeters(position, getScale()), 0, BodyDefinition.DEFAULT_VELOCITY, 0, 0, 0, true, true, false, false, true, 1), new FixtureDefinition(ShapeFactory.createBox(getTexture().getRegionWidth(), getTexture().getRegionHeight(), getScale(), Vector2.Zero), 0.2f, 0, 0, false, (short) 4, (short) -1, (short) 0, this), true));
		BodyRotation.rotate(getBody(), Direction.Up, getDirection());
	}
	
	public Assets getAssets() {
		return assets;
	}

	public void setAssets(Assets assets) {
		this.assets = assets;
	}

	@Override
	public void onBallContact(Actor actor) {
		// Closing the gate shares one pickup among coin, crystal and gem. Contacts with any of
		// them are ignored until the gate is open again.
		if (actor.getPickupGate().isOpen()) {
			actor.getPickupGate().close();
			actor.setGemCollected(true);
			actor.getSounds().playCollect();
		}
	}

	@Override
	public void prepareRender(Batch drawContext) {
		// Do nothing
	}
	
	/**
	 * draw is empty, so the gem texture is used only for the fixture size.
	 */
	@Override
	public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
		// Do nothing.
	}
	
	@Override
	public TextureRegion getTexture() {
		return getAssets().gemTexture;
	}
}

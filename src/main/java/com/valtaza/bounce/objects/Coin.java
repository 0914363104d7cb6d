/*
 * A collectible coin with one box body sized from the coin texture, placed at the given pixel
 * position and turned from Up to its direction. On ball contact it records a coin pickup, but only
 * through an open pickup gate.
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

public class Coin extends BounceActor {
	private Assets assets;
	
	public Coin(Assets assets, World world, Vector2 position, Direction direction, float scale) {
		super(direction, scale);
		// Assets must be set before the body is built, because getTexture reads them to size the
		// box. With assets unset, getAssets() is null and the lookup throws.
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
		// Closing the gate on the first pickup means that, while it stays closed, later coin,
		// crystal or gem contacts set nothing and play no sound.
		if (actor.getPickupGate().isOpen()) {
			actor.getPickupGate().close();
			actor.setCoinCollected(true);
			actor.getSounds().playCollect();
		}
	}

	@Override
	public void prepareRender(Batch drawContext) {
		// Do nothing
	}
	
	/**
	 * With draw empty, drawAll paints nothing for a coin. Its texture only gives the fixture its
	 * size.
	 */
	@Override
	public void draw(Batch drawContext, com.badlogic.gdx.graphics.g2d.Batch batch) {
		// Do nothing.
	}
	
	@Override
	public TextureRegion getTexture() {
		return getAssets().coinTexture;
	}
}

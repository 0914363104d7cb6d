package com.valtaza.bounce.world;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.entity.Ball;
import com.valtaza.bounce.entity.Entity;
import com.valtaza.bounce.entity.ThornEntity;
import com.valtaza.bounce.pickup.BonusPickup;
import com.valtaza.bounce.pickup.CoinPickup;
import com.valtaza.bounce.pickup.Pickup;
import com.valtaza.bounce.state.Actor;
import com.valtaza.bounce.state.Handler;
import com.valtaza.bounce.objects.BounceActor;
import com.valtaza.bounce.objects.Coin;
import com.valtaza.bounce.objects.Crystal;
import com.valtaza.bounce.objects.Gem;
import com.valtaza.bounce.objects.Mushroom;
import com.valtaza.bounce.objects.Portal;
import com.valtaza.bounce.objects.Spikes;
import com.valtaza.bounce.objects.Spring;

import engine.core.base.graphics.render.Batch;
import engine.core.physics.body.types.Direction;
import engine.core.physics.body.types.Size;

/**
 * Owns the ball, the portal and three lists of level pieces, and runs them in a fixed order each
 * frame for update and for render.
 */
public class LevelWorld
{
    // Declarations
    private static final Batch drawContext;
    private Assets assets;
    private Handler handler;
    private Actor ball;
    private Portal portal;
    private com.badlogic.gdx.utils.Array<BounceActor> objects;
    private com.badlogic.gdx.utils.Array<Entity> thorns;
    private com.badlogic.gdx.utils.Array<Pickup> pickups;

    // Constructor
    public LevelWorld(final Assets assets, final Handler handler)
    {
        this.setAssets(assets);
        this.setHandler(handler);
        this.setObjects(new com.badlogic.gdx.utils.Array<BounceActor>());
        this.setThorns(new com.badlogic.gdx.utils.Array<Entity>());
        this.setPickups(new com.badlogic.gdx.utils.Array<Pickup>());
    }

    public Assets getAssets()
    {
        return this.assets;
    }

    // Update
    public void update(final float deltaTime)
    {
        // Once every stat counted as cleared (cleared equals total), the portal is triggered on
        // every later frame as well; nothing here sets it back to false.
        if (this.getBall().getStats().getHits() == this.getBall().getStats().getTotal())
        {
            this.getPortal().setTriggered(true);
        }

        // The ball is updated before everything else, so the objects, thorns and pickups see its
        // state for this frame.
        this.getBall().update(deltaTime);
        this.getPortal().update(deltaTime);
        BounceActor.updateAll(deltaTime, this.getObjects());
        Entity.updateAll(deltaTime, this.getThorns());
        Pickup.updateAll(deltaTime, this.getPickups());
    }

    // Render
    public void render(final com.badlogic.gdx.graphics.g2d.Batch batch)
    {
        // Draw portal
        this.getPortal().draw(LevelWorld.drawContext, batch);

        // Draw objects
        BounceActor.drawAll(LevelWorld.drawContext, batch, this.getObjects());
        // Thorns and pickups are drawn after objects, so where they overlap they appear on top.
        Entity.drawAll(LevelWorld.drawContext, batch, this.getThorns());
        Pickup.drawAll(LevelWorld.drawContext, batch, this.getPickups());

        // Draw ball
        this.getBall().draw(LevelWorld.drawContext, batch);

        // Draw overlays
        BounceActor.drawOverlayAll(LevelWorld.drawContext, batch, this.getObjects());
    }

    // Methods
    public void createBall(final World physicsWorld, final com.badlogic.gdx.maps.MapObject object, final float scale)
    {
        // This must run before update, render or any add method that reads getBall().getStats();
        // until then getBall() returns null.
        this.setBall(new Actor(this.getAssets(), physicsWorld, object, scale, this.getHandler()));
    }

    public void addPortal(final World physicsWorld, final com.badlogic.gdx.maps.MapObject object, final float scale)
    {
        // This must run before update or render, which call the portal without a null check.
        this.setPortal(new Portal(this.getAssets(), physicsWorld, object, scale));
    }

    public void addMushroom(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        // Objects always go into the BounceActor list, so they take part in drawOverlayAll as well
        // as the normal draw pass.
        this.getObjects().add(new Mushroom(this.getAssets(), physicsWorld, position, direction, scale));
    }

    public void addCheckpoint(final World physicsWorld, final Vector2 position, final float scale)
    {
        this.getPickups().add(new CoinPickup(this.getAssets(), physicsWorld, position, scale));
        // Each call adds one checkpoint and bumps the ball's checkpoint count by one, so the
        // count tracks how many were placed.
        this.getBall().getStats().addGoal();
    }

    public void addThorn(final World physicsWorld, final Vector2 position, final Direction direction,
            final boolean adjusted, final float scale)
    {
        this.getThorns().add(new Ball(this.getAssets(), physicsWorld, position, direction, adjusted, scale));
    }

    public void addRing(final World physicsWorld, final Vector2 position, final Direction direction,
            final Size size, final float scale)
    {
        this.getObjects().add(new Spikes(this.getAssets(), physicsWorld, position, direction, size, scale));
        // Each ring also bumps the ball's ring count, so add it only after createBall.
        this.getBall().getStats().addWin();
    }

    public void addSpring(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Spring(this.getAssets(), physicsWorld, position, direction, scale));
    }

    public void addGem(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Gem(this.getAssets(), physicsWorld, position, direction, scale));
    }

    public void addCrystal(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Crystal(this.getAssets(), physicsWorld, position, direction, scale));
    }

    public void addMovingThorn(final World physicsWorld, final com.badlogic.gdx.maps.MapObject object,
            final float scale)
    {
        this.getThorns().add(new ThornEntity(this.getAssets(), physicsWorld, object, scale));
    }

    public void addCoin(final World physicsWorld, final Vector2 position, final Direction direction,
            final float scale)
    {
        this.getObjects().add(new Coin(this.getAssets(), physicsWorld, position, direction, scale));
    }

    public void addLife(final World physicsWorld, final Vector2 position, final float scale)
    {
        this.getPickups().add(new BonusPickup(this.getAssets(), physicsWorld, position, scale));
        // Each life placed bumps the ball's life count by one, as with checkpoints.
        this.getBall().getStats().addBonus();
    }

    public void clearAll()
    {
        // Only the three lists are touched. The ball, the portal and the counts already added to
        // the ball's stats stay as they are.
        this.getObjects().clear();
        this.getThorns().clear();
        this.getPickups().clear();
    }

    // Mutators
    public void setBall(final Actor ball)
    {
        this.ball = ball;
    }

    public void setPortal(final Portal portal)
    {
        this.portal = portal;
    }

    public void setObjects(final com.badlogic.gdx.utils.Array<BounceActor> objects)
    {
        this.objects = objects;
    }

    public void setThorns(final com.badlogic.gdx.utils.Array<Entity> thorns)
    {
        this.thorns = thorns;
    }

    public void setPickups(final com.badlogic.gdx.utils.Array<Pickup> pickups)
    {
        this.pickups = pickups;
    }

    public Handler getHandler()
    {
        return this.handler;
    }

    // Accessors
    public Actor getBall()
    {
        return this.ball;
    }

    public Portal getPortal()
    {
        return this.portal;
    }

    public com.badlogic.gdx.utils.Array<BounceActor> getObjects()
    {
        return this.objects;
    }

    public com.badlogic.gdx.utils.Array<Entity> getThorns()
    {
        return this.thorns;
    }

    public com.badlogic.gdx.utils.Array<Pickup> getPickups()
    {
        return this.pickups;
    }

    public void setHandler(final Handler handler)
    {
        this.handler = handler;
    }

    public void setAssets(final Assets assets)
    {
        this.assets = assets;
    }

    // Static initialisation
    static
    {
        // A single Batch is shared by every LevelWorld and used for every draw call in render.
        drawContext = new Batch();
    }
}

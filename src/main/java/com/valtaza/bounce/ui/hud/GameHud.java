/*
 * Builds the in-game HUD as a scene2d stage: it creates the header, sidebar, five panels, the
 * controls and two full-screen backdrops, then wraps the backdrops and panels in ActorToggle
 * pairs. Callers drive it through the turnOn/turnOff methods, each of which flips one toggle and
 * then changes the matching panels' visibility, enabled state, activation or expansion, so toggle
 * state and panel state move together. resetButtons puts every panel back to transparent and
 * disabled under an opaque black backdrop, and the constructor ends by calling it. Shared state is
 * the toggles, the actors they wrap and the hidden flag.
 */
package com.valtaza.bounce.ui.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtaza.bounce.assets.Assets;
import com.valtaza.bounce.data.GameState;
import com.valtaza.bounce.ui.game.hud.controls.Controls;
import com.valtaza.bounce.ui.game.hud.header.Header;
import com.valtaza.bounce.ui.game.hud.panels.board.Board;
import com.valtaza.bounce.ui.game.hud.panels.bottom.BottomPanel;
import com.valtaza.bounce.ui.game.hud.panels.footer.Footer;
import com.valtaza.bounce.ui.game.hud.panels.left.LeftPanel;
import com.valtaza.bounce.ui.game.hud.panels.right.RightPanel;
import com.valtaza.bounce.ui.game.hud.sidebar.Sidebar;

import toolkit.gdx.common.graphics.ColorRgba;
import toolkit.gdx.base.scene.actor.widget.ImageActor;
import engine.gdx.base.scene.actors.motion.Position;
import engine.gdx.widgets.effects.actor.state.toggle.ActorToggle;

/**
 * Stage that holds the header, sidebar, five panels and two backdrops, plus in/out toggle pairs
 * bound to those actors. It also routes each toggle change to the matching panel calls.
 */
public class GameHud extends Stage {

    private Header header;

    private Sidebar sidebar;

    private LeftPanel leftPanel;

    private RightPanel rightPanel;

    private BottomPanel bottomPanel;

    private Board board;

    private Footer footer;

    private Controls controls;

    /**
     * Full-screen actor cut from the "white" region and tinted black by resetButtons; added to the
     * stage last, so it covers every other actor, the controls included.
     */
    private ImageActor blackBackdrop;

    /**
     * Same region and size as blackBackdrop but tinted white; it sits above the header and sidebar
     * and below the panels and controls.
     */
    private ImageActor whiteBackdrop;

    /**
     * playStart, backToLevels, restartEnd and restart all wrap blackBackdrop, so only one of them
     * should be driving it at any moment.
     */
    private ActorToggle playStart;

    private ActorToggle backToLevels;

    private ActorToggle restartEnd;

    private ActorToggle restart;

    private ActorToggle shadeOut;

    private ActorToggle shadeIn;

    private ActorToggle leftPanelOut;

    private ActorToggle leftPanelIn;

    private ActorToggle rightPanelOut;

    private ActorToggle rightPanelIn;

    private ActorToggle bottomPanelOut;

    private ActorToggle bottomPanelIn;

    private ActorToggle boardOut;

    private ActorToggle boardIn;

    private ActorToggle footerOut;

    private ActorToggle footerIn;

    /**
     * Inside this class it is only ever set to false, by the constructor and by both teardowns;
     * any true value must come from outside, through the public setter.
     */
    private boolean hidden;

    /**
     * Both backdrops take the viewport's world width and height as they are during this call, so
     * the viewport must already have its world size.
     */
    public GameHud(Viewport viewport, Batch batch, Assets assets,
            GameState gameState) {
        super(viewport, batch);

        // Each actor is stored before any toggle is built, because the toggles read the actor back
        // through its getter; building a toggle before its actor is set would hand it null.
        setHeader(new Header(viewport, assets));
        setSidebar(new Sidebar(viewport, assets));
        setLeftPanel(new LeftPanel(viewport, assets, gameState));
        setRightPanel(new RightPanel(viewport, assets));
        setBottomPanel(new BottomPanel(viewport, assets));
        setBoard(new Board(viewport, assets));
        setFooter(new Footer(viewport, assets));
        setControls(new Controls(viewport, assets));

        setBlackBackdrop(new ImageActor(assets.atlas.findRegion("white"),
                0, 0, viewport.getWorldWidth(), viewport.getWorldHeight()));
        setWhiteBackdrop(new ImageActor(
                assets.atlas.findRegion("white"),
                0, 0, viewport.getWorldWidth(), viewport.getWorldHeight()));
        // All out toggles, plus playStart, restartEnd and shadeOut, use Position(0f, 0.25f); all
        // in toggles, plus backToLevels and restart, use Position(1f, 0.5f); shadeIn alone uses
        // Position(0.5f, 0.5f).
        setPlayStart(new ActorToggle(
                getBlackBackdrop(),
                new Position(0f, 0.25f)));
        setBackToLevels(new ActorToggle(
                getBlackBackdrop(),
                new Position(1f, 0.5f)));
        // The restart toggles drive the same black backdrop as playStart and backToLevels, and both
        // shade toggles share the white one. Each of these pairs acts on a single actor.
        setRestartEnd(new ActorToggle(
                getBlackBackdrop(),
                new Position(0f, 0.25f)));
        setRestart(new ActorToggle(
                getBlackBackdrop(),
                new Position(1f, 0.5f)));
        setShadeOut(new ActorToggle(
                getWhiteBackdrop(),
                new Position(0f, 0.25f)));
        setShadeIn(new ActorToggle(
                getWhiteBackdrop(),
                new Position(0.5f, 0.5f)));
        // Each panel gets an out/in pair, and both toggles of a pair wrap the same panel instance.
        setLeftPanelOut(new ActorToggle(
                getLeftPanel(),
                new Position(0f, 0.25f)));
        setLeftPanelIn(new ActorToggle(
                getLeftPanel(),
                new Position(1f, 0.5f)));
        setRightPanelOut(new ActorToggle(
                getRightPanel(),
                new Position(0f, 0.25f)));
        setRightPanelIn(new ActorToggle(
                getRightPanel(),
                new Position(1f, 0.5f)));
        setBottomPanelOut(new ActorToggle(
                getBottomPanel(),
                new Position(0f, 0.25f)));
        setBottomPanelIn(new ActorToggle(
                getBottomPanel(),
                new Position(1f, 0.5f)));
        setBoardOut(new ActorToggle(
                getBoard(),
                new Position(0f, 0.25f)));
        setBoardIn(new ActorToggle(
                getBoard(),
                new Position(1f, 0.5f)));
        setFooterOut(new ActorToggle(
                getFooter(),
                new Position(0f, 0.25f)));
        setFooterIn(new ActorToggle(
                getFooter(),
                new Position(1f, 0.5f)));

        setHidden(false);

        // Add the actors to the stage; later ones are drawn on top.
        addActor(getHeader());
        addActor(getSidebar());
        // Placing the white backdrop after the header and sidebar means that, once it is opaque,
        // it covers them while the panels drawn above it stay visible.
        addActor(getWhiteBackdrop());
        addActor(getLeftPanel());
        addActor(getRightPanel());
        addActor(getBottomPanel());
        addActor(getBoard());
        addActor(getFooter());
        addActor(getControls());
        // resetButtons leaves this backdrop fully opaque, so the stage starts completely black
        // until something changes its color or position.
        addActor(getBlackBackdrop());

        // Runs last, because it touches every backdrop and panel and needs them all to exist.
        resetButtons();
    }

    public ActorToggle getShadeOut() {
        return shadeOut;
    }

    public ActorToggle getShadeIn() {
        return shadeIn;
    }

    public ActorToggle getLeftPanelOut() {
        return leftPanelOut;
    }

    public ActorToggle getLeftPanelIn() {
        return leftPanelIn;
    }

    public ActorToggle getRightPanelOut() {
        return rightPanelOut;
    }

    public ActorToggle getRightPanelIn() {
        return rightPanelIn;
    }

    public ActorToggle getBottomPanelOut() {
        return bottomPanelOut;
    }

    public ActorToggle getBottomPanelIn() {
        return bottomPanelIn;
    }

    public ActorToggle getBoardOut() {
        return boardOut;
    }

    public ActorToggle getBoardIn() {
        return boardIn;
    }

    public ActorToggle getFooterOut() {
        return footerOut;
    }

    public ActorToggle getFooterIn() {
        return footerIn;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Actor.setColor copies the constant into the actor's own Color, so the alpha changes below
     * alter only the actors and never Color.WHITE. They must come after setColor, because
     * setColor(Color.WHITE) sets the white backdrop's alpha back to 1.
     */
    public void resetButtons() {
        getBlackBackdrop().setColor(Color.BLACK);
        getWhiteBackdrop().setColor(Color.WHITE);

        // scene2d hit testing skips disabled actors, so the opaque black backdrop, which is drawn
        // on top of everything, does not swallow touches meant for the actors beneath it.
        getBlackBackdrop().setTouchable(Touchable.disabled);
        getWhiteBackdrop().setTouchable(Touchable.disabled);

        // The header, sidebar and controls keep their alpha. Only the white backdrop and the five
        // panels start transparent.
        ColorRgba.setAlpha(getWhiteBackdrop().getColor(), 0f);
        ColorRgba.setAlpha(getLeftPanel().getColor(), 0f);
        ColorRgba.setAlpha(getRightPanel().getColor(), 0f);
        ColorRgba.setAlpha(getBottomPanel().getColor(), 0f);
        ColorRgba.setAlpha(getBoard().getColor(), 0f);
        ColorRgba.setAlpha(getFooter().getColor(), 0f);

        getLeftPanel().disable();
        getRightPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();

        // The panels end up shown but transparent and disabled. Showing them does not make them
        // visible or usable until their alpha and enabled state change.
        showAllControls();
    }

    public boolean isPlayStartOn() {
        return getPlayStart().isOn();
    }

    public boolean isBackToLevelsOn() {
        return getBackToLevels().isOn();
    }

    /**
     * backToLevels with playStart, and restart with restartEnd, share one pattern. Turning
     * backToLevels or restart on shows every control, turning playStart or restartEnd off hides
     * every control, and turning backToLevels or restart off runs the teardown below. Turning
     * playStart or restartEnd on only flips the toggle.
     */
    public void turnOnPlayStart() {
        getPlayStart().turnOn();
    }

    public void turnOnBackToLevels() {
        getBackToLevels().turnOn();

        showAllControls();
    }

    public void turnOffPlayStart() {
        getPlayStart().turnOff();

        hideAllControls();
    }

    /**
     * Clears hidden and the left panel's expanded flag without calling collapse(), then disables
     * the left, bottom, board and footer panels. The header and sidebar are left as they are.
     */
    public void turnOffBackToLevels() {
        getBackToLevels().turnOff();

        setHidden(false);
        getLeftPanel().setExpanded(false);

        getLeftPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();
    }

    public boolean isRestartEndOn() {
        return getRestartEnd().isOn();
    }

    public boolean isRestartOn() {
        return getRestart().isOn();
    }

    public void turnOnRestartEnd() {
        getRestartEnd().turnOn();
    }

    public void turnOnRestart() {
        getRestart().turnOn();

        showAllControls();
    }

    public void turnOffRestartEnd() {
        getRestartEnd().turnOff();

        hideAllControls();
    }

    /**
     * Same teardown as turnOffBackToLevels.
     */
    public void turnOffRestart() {
        getRestart().turnOff();

        setHidden(false);
        getLeftPanel().setExpanded(false);
        getLeftPanel().disable();
        getBottomPanel().disable();
        getBoard().disable();
        getFooter().disable();
    }

    /**
     * The left panel and the board get the same level number. Only the sidebar takes the lives,
     * rings and score, and it needs assets for the ring icons.
     */
    public void applyLayout(Assets assets, int level, int lives, int rings, int score) {
        // setRingCount uses the assets passed in here, because GameHud keeps no Assets reference
        // of its own.
        getSidebar().setLives(lives);
        getSidebar().setRingCount(assets, rings);
        getSidebar().setScore(score);

        // Both calls pass the same level value, so the left panel and the board always show the
        // same level.
        getLeftPanel().setLevel(level);
        getBoard().setLevel(level);
    }

    public void setControls(Controls controls) {
        this.controls = controls;
    }

    public void setSidebar(Sidebar sidebar) {
        this.sidebar = sidebar;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setBottomPanel(BottomPanel bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public void setRightPanel(RightPanel rightPanel) {
        this.rightPanel = rightPanel;
    }

    public void setLeftPanel(LeftPanel leftPanel) {
        this.leftPanel = leftPanel;
    }

    public void setBlackBackdrop(ImageActor blackBackdrop) {
        this.blackBackdrop = blackBackdrop;
    }

    public void setPlayStart(ActorToggle playStart) {
        this.playStart = playStart;
    }

    /**
     * The board, footer, bottom panel and right panel toggles share one pattern. Turning the in
     * toggle on enables the panel, and turning it off activates it. Turning the out toggle off
     * disables it; all but the board's also deactivate it. Turning the out toggle on only flips
     * it.
     */
    public void turnOnBoardOut() {
        getBoardOut().turnOn();
    }

    public void turnOnBoardIn() {
        getBoardIn().turnOn();

        getBoard().enable();
    }

    public void turnOffBoardOut() {
        getBoardOut().turnOff();

        // Only disable() runs here, with no deactivate(); the footer, bottom and right out toggles
        // call both.
        getBoard().disable();
    }

    public void turnOffBoardIn() {
        getBoardIn().turnOff();

        getBoard().activate();
    }

    public boolean isFooterOutOn() {
        return getFooterOut().isOn();
    }

    public boolean isFooterInOn() {
        return getFooterIn().isOn();
    }

    public void turnOnFooterOut() {
        getFooterOut().turnOn();
    }

    public void turnOnFooterIn() {
        getFooterIn().turnOn();

        // Enabling happens when the in toggle turns on. Activation waits for turnOffFooterIn, so a
        // full cycle is enable, then activate, then later disable and deactivate.
        getFooter().enable();
    }

    public void turnOffFooterOut() {
        getFooterOut().turnOff();

        getFooter().disable();
        getFooter().deactivate();
    }

    public void turnOffFooterIn() {
        getFooterIn().turnOff();

        getFooter().activate();
    }

    /**
     * Shows the header and sidebar, then enables the left panel. The expanded flag is set before
     * expand() runs. closeLeftPanel undoes the same three steps in the same order.
     */
    public void openLeftPanel() {
        showTopControls();

        getLeftPanel().enable();
        getLeftPanel().setExpanded(true);
        getLeftPanel().expand();
    }

    public void closeLeftPanel() {
        hideTopControls();

        // After this runs, the header and sidebar are hidden and the left panel is disabled,
        // unexpanded and collapsed, whatever state it was in before.
        getLeftPanel().disable();
        getLeftPanel().setExpanded(false);
        getLeftPanel().collapse();
    }

    /**
     * Leaves the controls and both backdrops untouched. In this class, showAllControls is the only
     * way back: resetButtons, turnOnBackToLevels and turnOnRestart call it.
     */
    public void hideAllControls() {
        getHeader().hide();
        getSidebar().hide();
        getLeftPanel().hide();
        getRightPanel().hide();
        getBottomPanel().hide();
        getBoard().hide();
        getFooter().hide();
    }

    public void showAllControls() {
        getHeader().show();
        getSidebar().show();
        getLeftPanel().show();
        getRightPanel().show();
        getBottomPanel().show();
        getBoard().show();
        getFooter().show();
    }

    /**
     * Called through closeLeftPanel, so both turnOffLeftPanelOut and turnOffRightPanelOut hide the
     * header and sidebar.
     */
    public void hideTopControls() {
        getHeader().hide();
        getSidebar().hide();
    }

    public void showTopControls() {
        getHeader().show();
        getSidebar().show();
    }

    public boolean isShadeOutOn() {
        return getShadeOut().isOn();
    }

    public boolean isShadeInOn() {
        return getShadeIn().isOn();
    }

    /**
     * The shade toggles only flip. The white backdrop is the only actor they were built with, and
     * none of these calls changes any panel state.
     */
    public void turnOnShadeOut() {
        getShadeOut().turnOn();
    }

    public void turnOnShadeIn() {
        getShadeIn().turnOn();
    }

    public void turnOffShadeOut() {
        getShadeOut().turnOff();
    }

    public void turnOffShadeIn() {
        getShadeIn().turnOff();
    }

    public boolean isLeftPanelOutOn() {
        return getLeftPanelOut().isOn();
    }

    public boolean isLeftPanelInOn() {
        return getLeftPanelIn().isOn();
    }

    public void turnOnLeftPanelOut() {
        getLeftPanelOut().turnOn();
    }

    /**
     * Turning leftPanelIn on opens the left panel and turning leftPanelOut off closes it. The other
     * two calls only flip their toggle.
     */
    public void turnOnLeftPanelIn() {
        getLeftPanelIn().turnOn();

        openLeftPanel();
    }

    public void turnOffLeftPanelOut() {
        getLeftPanelOut().turnOff();

        // closeLeftPanel also hides the header and sidebar, so closing the left panel always takes
        // the top controls with it.
        closeLeftPanel();
    }

    public void turnOffLeftPanelIn() {
        // Turning leftPanelIn off leaves the panel open. Only turnOffLeftPanelOut or
        // turnOffRightPanelOut close it here.
        getLeftPanelIn().turnOff();
    }

    public boolean isRightPanelOutOn() {
        return getRightPanelOut().isOn();
    }

    public boolean isRightPanelInOn() {
        return getRightPanelIn().isOn();
    }

    public void turnOnRightPanelOut() {
        getRightPanelOut().turnOn();
    }

    public void turnOnRightPanelIn() {
        getRightPanelIn().turnOn();

        // The right panel is enabled here. Activation comes later, in turnOffRightPanelIn.
        getRightPanel().enable();
    }

    /**
     * Besides shutting the right panel, this runs closeLeftPanel, which also collapses the left
     * panel and hides the header and sidebar.
     */
    public void turnOffRightPanelOut() {
        getRightPanelOut().turnOff();

        getRightPanel().disable();
        // closeLeftPanel runs even when the left panel is already closed, so the header and
        // sidebar end up hidden either way.
        getRightPanel().deactivate();
        closeLeftPanel();
    }

    public void turnOffRightPanelIn() {
        getRightPanelIn().turnOff();

        getRightPanel().activate();
    }

    public boolean isBottomPanelOutOn() {
        return getBottomPanelOut().isOn();
    }

    public boolean isBottomPanelInOn() {
        return getBottomPanelIn().isOn();
    }

    public void turnOnBottomPanelOut() {
        getBottomPanelOut().turnOn();
    }

    public void turnOnBottomPanelIn() {
        getBottomPanelIn().turnOn();

        getBottomPanel().enable();
    }

    public void turnOffBottomPanelOut() {
        getBottomPanelOut().turnOff();

        // Deactivating after disabling leaves the bottom panel in the same state that
        // turnOnBottomPanelIn and turnOffBottomPanelIn build up in reverse.
        getBottomPanel().disable();
        getBottomPanel().deactivate();
    }

    public void turnOffBottomPanelIn() {
        getBottomPanelIn().turnOff();

        getBottomPanel().activate();
    }

    public boolean isBoardOutOn() {
        return getBoardOut().isOn();
    }

    /**
     * All three must hold. The board's slots are consulted only once the boardIn toggle is on.
     */
    public boolean isBoardInReady() {
        // For example, with boardIn on, the score slot ready and the star slot not available, the
        // result is false. With boardIn off, the result is false and neither slot getter is
        // called, so a board without slots set up is only reached once boardIn is on.
        return getBoardIn().isOn() &&
                getBoard().getScoreSlot().isReady() &&
                getBoard().getStarSlot().isAvailable();
    }

    public void setWhiteBackdrop(ImageActor whiteBackdrop) {
        this.whiteBackdrop = whiteBackdrop;
    }

    public void setBackToLevels(ActorToggle backToLevels) {
        this.backToLevels = backToLevels;
    }

    /**
     * Public, so code outside this class can set it to true; inside the class it is only reset to
     * false.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setRestartEnd(ActorToggle restartEnd) {
        this.restartEnd = restartEnd;
    }

    public void setRestart(ActorToggle restart) {
        this.restart = restart;
    }

    public void setShadeOut(ActorToggle shadeOut) {
        this.shadeOut = shadeOut;
    }

    public void setShadeIn(ActorToggle shadeIn) {
        this.shadeIn = shadeIn;
    }

    public void setLeftPanelOut(ActorToggle leftPanelOut) {
        this.leftPanelOut = leftPanelOut;
    }

    public void setLeftPanelIn(ActorToggle leftPanelIn) {
        this.leftPanelIn = leftPanelIn;
    }

    public void setRightPanelOut(ActorToggle rightPanelOut) {
        this.rightPanelOut = rightPanelOut;
    }

    public void setRightPanelIn(ActorToggle rightPanelIn) {
        this.rightPanelIn = rightPanelIn;
    }

    public void setBottomPanelOut(ActorToggle bottomPanelOut) {
        this.bottomPanelOut = bottomPanelOut;
    }

    public void setBottomPanelIn(ActorToggle bottomPanelIn) {
        this.bottomPanelIn = bottomPanelIn;
    }

    public void setBoardOut(ActorToggle boardOut) {
        this.boardOut = boardOut;
    }

    public void setBoardIn(ActorToggle boardIn) {
        this.boardIn = boardIn;
    }

    public Header getHeader() {
        return header;
    }

    public void setFooterOut(ActorToggle footerOut) {
        this.footerOut = footerOut;
    }

    public Sidebar getSidebar() {
        return sidebar;
    }

    public void setFooterIn(ActorToggle footerIn) {
        this.footerIn = footerIn;
    }

    public LeftPanel getLeftPanel() {
        return leftPanel;
    }

    public RightPanel getRightPanel() {
        return rightPanel;
    }

    public BottomPanel getBottomPanel() {
        return bottomPanel;
    }

    public Board getBoard() {
        return board;
    }

    /**
     * Returns the same footer instance that footerOut and footerIn were built around, so changes
     * made here reach both toggles.
     */
    public Footer getFooter() {return footer;}

    /**
     * The on-screen controls stay out of the toggles and of hideAllControls, so play can read them.
     */
    public Controls getControls() {
        return controls;
    }

    public void setEnabled(boolean enabled) {
        // Touchable.disabled on the root makes scene2d hit testing skip the root and every actor
        // under it, so the whole HUD ignores input. Each child keeps its own touchable setting, so
        // the backdrops stay disabled even after enabled is passed back in as true.
        getRoot().setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    /**
     * Returns the same instance wrapped by playStart, backToLevels, restartEnd and restart, so
     * changing its color or bounds affects all four.
     */
    public ImageActor getBlackBackdrop() {
        return blackBackdrop;
    }

    /**
     * Returns the instance wrapped by both shade toggles. resetButtons sets its alpha to 0 each
     * time it runs.
     */
    public ImageActor getWhiteBackdrop() {
        return whiteBackdrop;
    }

    /**
     * isPlayStartOn, turnOnPlayStart and turnOffPlayStart all go through this getter, so replacing
     * the toggle with setPlayStart redirects all three.
     */
    public ActorToggle getPlayStart() {
        return playStart;
    }

    public ActorToggle getBackToLevels() {
        return backToLevels;
    }

    public ActorToggle getRestartEnd() {
        return restartEnd;
    }

    public ActorToggle getRestart() {
        return restart;
    }
}

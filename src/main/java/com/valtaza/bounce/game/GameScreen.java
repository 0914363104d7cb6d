/*
 * Ties four UI layers (intro, episode panel, level panel and HUD) to the PlayScreen that owns the
 * game. The constructor builds the layers, registers them for input and binds a listener to each
 * button. Listeners never switch screens themselves: they start transitions or set HUD flags. The
 * per-state update methods poll those flags and completion checks, finish the transitions and call
 * setScreenType. Progress, scores and platform services are reached through the PlayScreen's game,
 * so the four layers and that PlayScreen are the only state kept here.
 */
package com.valtaza.bounce.game;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Disposable;
import com.valtaza.bounce.screen.PlayScreen;
import com.valtaza.bounce.episodeselect.EpisodePanel;
import com.valtaza.bounce.ui.hud.GameHud;
import com.valtaza.bounce.intro.IntroStage;
import com.valtaza.bounce.ui.game.level.LevelPanel;

import com.badlogic.gdx.math.MathUtils;

/**
 * 
 * Acts as the UI Manager screen that displays all of the current
 * game's stages and menus.
 */
public class GameScreen extends InputMultiplexer implements Disposable {
	
	
	/**
	 * Set first in the constructor. Every layer and listener reaches the game, its user data, its
	 * services and the level world through it.
	 */
	private PlayScreen playScreen;
	private IntroStage introStage;
	private EpisodePanel episodeStage;
	private LevelPanel levelStage;
	/**
	 * Holds the one-shot flags that listeners turn on and updatePlay turns off.
	 */
	private GameHud hud;
	
	
	public PlayScreen getPlayScreen() {
		return playScreen;
	}
	
	
	/**
	 * All four layers share the PlayScreen's HUD viewport, the sprite batch and the assets. The
	 * episode and level panels also get user data and a callback that leads back into this screen.
	 */
	public GameScreen(PlayScreen playScreen) {
		// Must come first, because each layer below is built from this PlayScreen's viewport,
		// batch and assets.
		setPlayScreen(playScreen);
		setIntroStage(new IntroStage(getPlayScreen().getHudViewport(), getPlayScreen().getGame().getBatch(), getPlayScreen().getGame().getAssets()));
		setEpisodeStage(new EpisodePanel(getPlayScreen().getHudViewport(), getPlayScreen().getGame().getBatch(), getPlayScreen().getGame().getAssets(), getPlayScreen().getGame().getUserData(), new ItemSelectedCallback(this)));
		setLevelStage(new LevelPanel(getPlayScreen().getHudViewport(), getPlayScreen().getGame().getBatch(), getPlayScreen().getGame().getAssets(), getPlayScreen().getGame().getUserData(), new CellSelectCallback(this)));
		setHud(new GameHud(getPlayScreen().getHudViewport(), getPlayScreen().getGame().getBatch(), getPlayScreen().getGame().getAssets(), getPlayScreen().getGame().getUserData()));
		// InputMultiplexer offers each event to its processors in this order and stops at the
		// first that handles it, so the intro is asked first and the HUD last.
		addProcessor(getIntroStage());
		addProcessor(getEpisodeStage());
		addProcessor(getLevelStage());
		addProcessor(getHud());
		
		
		// The shared click-sound listener goes on first. scene2d fires an actor's listeners in the
		// order they were added, so the sound check runs before each button's own handler, e.g.
		// before ToggleSoundListener changes the setting.
		bindSharedListeners();
		bindIntroListeners();
		bindEpisodeListeners();
		bindLevelListeners();
		bindHudListeners();
		
		
		// The services hear that a menu is showing as soon as the screen is built. updatePlay
		// sends the same call when play returns to the level list.
		getPlayScreen().getGame().getServices().onMenuShown();
		
		
	}
	
	
	/**
	 * Per-frame step on the intro screen. It switches to EPISODE only when the page to the episodes
	 * is done and isEnterFromMenuDone holds. Both are reset in the same step so the switch fires
	 * once.
	 */
	public void updateIntro(float delta) {
		getIntroStage().act(delta);
		getEpisodeStage().act(delta);
		if (getIntroStage().isPageToEpisodesDone() && getEpisodeStage().isEnterFromMenuDone()) {
			getIntroStage().finishPageToEpisodes();
			getEpisodeStage().finishEnterFromMenu();
			getPlayScreen().setScreenType(GameState.EPISODE);
		}
	}
	
	
	public void setEpisodeStage(EpisodePanel episodeStage) {
		this.episodeStage = episodeStage;
	}

	public void setIntroStage(IntroStage introStage) {
		this.introStage = introStage;
	}

	
	public void setLevelStage(LevelPanel levelStage) {
		this.levelStage = levelStage;
	}

	
	public void setHud(GameHud hud) {
		this.hud = hud;
	}


	public void setPlayScreen(PlayScreen playScreen) {
		this.playScreen = playScreen;
	}


	/**
	 * All four layers get the same flag; no layer is switched on its own here.
	 */
	public void setEnabled(boolean enabled) {
		getIntroStage().setEnabled(enabled);
		getEpisodeStage().setEnabled(enabled);
		getLevelStage().setEnabled(enabled);
		getHud().setEnabled(enabled);
	}
	
	
	public IntroStage getIntroStage() {
		return introStage;
	}
	
	
	/**
	 * Per-frame step on the episode screen. The level panel acts too, since its show must finish
	 * before LEVEL. There are two exits: INTRO once the page to menu and the exit to menu are both
	 * done, or LEVEL once the page to levels, the exit to levels and the level show are all done.
	 * Each exit calls the finish methods before switching, so the same completion is not seen
	 * again next frame.
	 */
	public void updateEpisodes(float delta) {
		getIntroStage().act(delta);
		getEpisodeStage().act(delta);
		getLevelStage().act(delta);
		if (getIntroStage().isPageToMenuDone() && getEpisodeStage().isExitToMenuDone()) {
			getIntroStage().finishPageToMenu();
			getEpisodeStage().finishExitToMenu(getPlayScreen().getGame().getAssets());
			getPlayScreen().setScreenType(GameState.INTRO);
		}
		if (getIntroStage().isPageToLevelsDone() && getEpisodeStage().isExitToLevelsDone() && getLevelStage().isShowDone()) {
			getIntroStage().finishPageToLevels();
			getEpisodeStage().finishExitToLevels(getPlayScreen().getGame().getAssets());
			getLevelStage().finishShow();
			getPlayScreen().setScreenType(GameState.LEVEL);
		}
	}
	
	
	public EpisodePanel getEpisodeStage() {
		return episodeStage;
	}
	
	
	/**
	 * Per-frame step on the level screen. Returning to EPISODE needs three done checks, the
	 * reverse of the path in updateEpisodes.
	 */
	public void updateLevels(float delta) {
		getIntroStage().act(delta);
		getEpisodeStage().act(delta);
		getLevelStage().act(delta);
		
		if (getIntroStage().isPageBackToEpisodesDone() && getEpisodeStage().isEnterFromLevelsDone() && getLevelStage().isHideDone()) {
			getIntroStage().finishPageBackToEpisodes();
			getEpisodeStage().finishEnterFromLevels();
			getLevelStage().finishHide(getPlayScreen().getGame().getAssets());
			getPlayScreen().setScreenType(GameState.EPISODE);
		}
		// PLAY depends only on the fade to black, not on any panel transition. The playStart
		// set here is consumed by updatePlay, which then reports the start of play.
		if (getIntroStage().isFadeToBlackDone()) {
			getIntroStage().finishFadeToBlack();
			getLevelStage().finishPlay(getPlayScreen().getGame().getAssets());
			getHud().turnOnPlayStart();
			getPlayScreen().setScreenType(GameState.PLAY);
		}
		// Ends the return from play that updatePlay started with startFadeFromBlack. There is no
		// screen switch here, because updatePlay already set LEVEL.
		if (getIntroStage().isFadeFromBlackDone()) {
			getIntroStage().finishFadeFromBlack();
			getLevelStage().finishReturn();
		}
	}
	
	
	public LevelPanel getLevelStage() {
		return levelStage;
	}
	
	
	/**
	 * Per-frame step during play. The sidebar shows the remaining time of the first active effect,
	 * checked speed, low gravity, high jump, and shows 0 when none is active.
	 */
	public void updatePlay(float delta) {
		if (getPlayScreen().getLevelWorld().getBall().isSpeedEffectActive()) {
			getHud().getSidebar().setEffectTime(getPlayScreen().getLevelWorld().getBall().getSpeedEffect().getRemaining());
		} else if (getPlayScreen().getLevelWorld().getBall().isLowGravityEffectActive()) {
			getHud().getSidebar().setEffectTime(getPlayScreen().getLevelWorld().getBall().getLowGravityEffect().getRemaining());
		} else if (getPlayScreen().getLevelWorld().getBall().isHighJumpEffectActive()) {
			getHud().getSidebar().setEffectTime(getPlayScreen().getLevelWorld().getBall().getHighJumpEffect().getRemaining());
		} else {
			getHud().getSidebar().setEffectTime(0);
		}
		getHud().act(delta);
		
		// The hidden check limits this block to once per finish. Hidden is set at once, and
		// ShareScoreCallback clears it when a share completes.
		if (getPlayScreen().getLevelWorld().getBall().isLevelFinished() && !getHud().isHidden()) {
			getHud().setHidden(true);
			getHud().showTopControls();
			// More than zero lives counts as a win. The other path only reports the finish and
			// sets rightPanelIn.
			if (getPlayScreen().getLevelWorld().getBall().getStats().getLives() > 0) {
				getPlayScreen().getGame().getServices().onLevelFinished();
				// Stars for this run are 3 minus misses, clamped to 1..3: 0 misses give 3, 1 gives
				// 2, and 2 or more give 1. The stored count is only raised, never lowered.
				if (getPlayScreen().getGame().getUserData().getProgress().getStars() < MathUtils.clamp(3 - getPlayScreen().getLevelWorld().getBall().getStats().getMisses(), 1, 3)) {
					getPlayScreen().getGame().getUserData().getProgress().setStars(MathUtils.clamp(3 - getPlayScreen().getLevelWorld().getBall().getStats().getMisses(), 1, 3));
				}
				
				// The best score is kept only in game mode 0, and only when this run's score beats
				// it.
				if (getPlayScreen().getGame().getUserData().getProgress().getGameMode() == 0 && getPlayScreen().getGame().getUserData().getProgress().getBestScore() < getPlayScreen().getLevelWorld().getBall().getStats().getScore()) {
					getPlayScreen().getGame().getUserData().getProgress().setBestScore(getPlayScreen().getLevelWorld().getBall().getStats().getScore());
				}
								
				// The next level is unlocked here, on a win. AdvanceLevelListener later moves to
				// it when hasNextLevel holds.
				if (getPlayScreen().getGame().getUserData().getProgress().hasNextLevel()) {
					getPlayScreen().getGame().getUserData().getProgress().unlockNextLevel();
				}
				
				// The score submitted is the progress total, not this run's score.
				if (getPlayScreen().getGame().getServices().isSignedIn()) {
					if (getPlayScreen().getGame().getUserData().getProgress().getGameMode() == 0) {
					}
					getPlayScreen().getGame().getServices().submitScore(getPlayScreen().getGame().getUserData().getProgress().getTotalScore());
				}
				// The board shows this run's score and stars, even when a better star count is
				// already stored.
				getHud().getBoard().setScore(getPlayScreen().getLevelWorld().getBall().getStats().getScore());
				getHud().getBoard().setStars(MathUtils.clamp(3 - getPlayScreen().getLevelWorld().getBall().getStats().getMisses(), 1, 3));
				getHud().turnOnBoardIn();
			} else {
				getPlayScreen().getGame().getServices().onLevelFinished();
				getHud().turnOnRightPanelIn();
			}
			// Both outcomes set shadeIn.
			getHud().turnOnShadeIn();
		}
		
		
		
		// Each flag below is set by a listener and cleared here, so it acts once. backToLevels
		// returns play to the level list.
		if (getHud().isBackToLevelsOn()) {
			// updateLevels finishes the fade from black started here, then calls finishReturn on
			// the level panel.
			getIntroStage().startFadeFromBlack();
			getLevelStage().returnFromPlay(getPlayScreen().getGame().getAssets(), getPlayScreen().getGame().getUserData());
			getHud().turnOffBackToLevels();
			getHud().turnOffShadeIn();
			getHud().turnOffLeftPanelIn();
			getPlayScreen().setScreenType(GameState.LEVEL);
			getPlayScreen().getGame().getServices().onMenuShown();
		}
		if (getHud().isPlayStartOn()) {
			getHud().turnOffPlayStart();
			getPlayScreen().getGame().getServices().onPlayStarted();
		}
		// The restart toggle restarts the level and sets restartEnd, which the check just below
		// clears in this same frame.
		if (getHud().isRestartOn()) {
			// The level is reset on the frame the toggle is seen. The restart buttons only set the
			// flag, so each of their resets happens here.
			getPlayScreen().resetLevel();
			getHud().turnOffRestart();
			getHud().turnOffShadeIn();
			getHud().turnOffLeftPanelIn();
			getHud().turnOnRestartEnd();
		}
		if (getHud().isRestartEndOn()) {
			getHud().turnOffRestartEnd();
		}
		if (getHud().isShadeInOn()) {
			getHud().turnOffShadeIn();
		}
		if (getHud().isShadeOutOn()) {
			getHud().turnOffShadeOut();
		}
		if (getHud().isLeftPanelInOn()) {
			getHud().turnOffLeftPanelIn();
		}
		if (getHud().isLeftPanelOutOn()) {
			getHud().turnOffLeftPanelOut();
		}
		if (getHud().isRightPanelInOn()) {
			getHud().turnOffRightPanelIn();
		}
		if (getHud().isRightPanelOutOn()) {
			getHud().turnOffRightPanelOut();
		}
		if (getHud().isBottomPanelInOn()) {
			getHud().turnOffBottomPanelIn();
		}
		if (getHud().isBottomPanelOutOn()) {
			getHud().turnOffBottomPanelOut();
		}
		if (getHud().isBoardInReady()) {
			getHud().turnOffBoardIn();
		}
		if (getHud().isBoardOutOn()) {
			getHud().turnOffBoardOut();
		}
		if (getHud().isFooterInOn()) {
			getHud().turnOffFooterIn();
		}
		if (getHud().isFooterOutOn()) {
			getHud().turnOffFooterOut();
		}
	}


	/**
	 * Only the four layers are disposed. The PlayScreen and its HUD viewport are left alone.
	 */
	@Override
	public void dispose() {
		getIntroStage().dispose();
		getEpisodeStage().dispose();
		getLevelStage().dispose();
		getHud().dispose();
	}


	public GameHud getHud() {
		return hud;
	}
	

	
	/**
	 * One CheckFinishedListener instance serves all 23 buttons below. Each of them also gets an
	 * action listener in the bind methods that follow.
	 */
	public void bindSharedListeners() {
		CheckFinishedListener clickSound = new CheckFinishedListener(this);
		getIntroStage().getPlayButton().addListener(clickSound);
		getIntroStage().getLeaderboardButton().addListener(clickSound);
		getIntroStage().getRateButton().addListener(clickSound);
		
		getEpisodeStage().getBackButton().addListener(clickSound);
		getEpisodeStage().getRestoreButton().addListener(clickSound);
		getEpisodeStage().getUnlockButton().addListener(clickSound);
		
		getLevelStage().getBackButton().addListener(clickSound);
		getLevelStage().getOptionBar().getFirstOptionButton().addListener(clickSound);
		getLevelStage().getOptionBar().getSecondOptionButton().addListener(clickSound);
		getLevelStage().getOptionBar().getThirdOptionButton().addListener(clickSound);
		
		getHud().getSidebar().getHelpButton().addListener(clickSound);
		
		getHud().getLeftPanel().getAboutButton().addListener(clickSound);
		getHud().getLeftPanel().getRestartButton().addListener(clickSound);
		getHud().getLeftPanel().getSoundButton().addListener(clickSound);
		getHud().getLeftPanel().getExitButton().addListener(clickSound);
		
		getHud().getRightPanel().getResultsButton().addListener(clickSound);
		getHud().getRightPanel().getShareButton().addListener(clickSound);
		
		getHud().getBottomPanel().getMenuButton().addListener(clickSound);
		getHud().getBottomPanel().getLevelsButton().addListener(clickSound);
		
		getHud().getBoard().getEpisodesButton().addListener(clickSound);
		getHud().getBoard().getLevelsButton().addListener(clickSound);
		getHud().getBoard().getNextButton().addListener(clickSound);

		getHud().getFooter().getExitButton().addListener(clickSound);
	}
	
	
	/**
	 * Play starts the way to the episodes, leaderboard goes to UndoListener, and rate goes to
	 * PauseListener.
	 */
	public void bindIntroListeners() {
		getIntroStage().getPlayButton().addListener(new ContinueListener(this));
		getIntroStage().getLeaderboardButton().addListener(new UndoListener(this));
		getIntroStage().getRateButton().addListener(new PauseListener(this));
	}
	
	
	/**
	 * Back leads to the intro; unlock and restore each spend an item and refresh the episode list.
	 */
	public void bindEpisodeListeners() {
		getEpisodeStage().getBackButton().addListener(new ResetStagesListener(this));
		getEpisodeStage().getUnlockButton().addListener(new UseItemListener(this));
		getEpisodeStage().getRestoreButton().addListener(new UseSecondItemListener(this));
	}
	
	
	/**
	 * The level panel's back button leads back to the episodes. Each option button selects its
	 * option only when it is unlocked.
	 */
	public void bindLevelListeners() {
		getLevelStage().getBackButton().addListener(new ReplayListener(this));
		getLevelStage().getOptionBar().getFirstOptionButton().addListener(new FirstOptionListener(this));
		getLevelStage().getOptionBar().getSecondOptionButton().addListener(new SecondOptionListener(this));
		getLevelStage().getOptionBar().getThirdOptionButton().addListener(new ThirdOptionListener(this));
	}
	
	
	/**
	 * Each helper binds different buttons, so the order of these calls has no effect.
	 */
	public void bindHudListeners() {
		bindHudTopListeners();
		bindHudBottomListeners();
		bindHudSideListeners();
		bindHudDialogListeners();
		bindHudExtraListeners();
	}
	
	
	/**
	 * Restart and exit ask for confirmation on Android before setting flags.
	 */
	public void bindHudTopListeners() {
		getHud().getSidebar().getHelpButton().addListener(new ShowHelpListener(this));
		
		getHud().getLeftPanel().getAboutButton().addListener(new ShowAboutListener(this));
		getHud().getLeftPanel().getRestartButton().addListener(new RestartLevelListener(this));
		getHud().getLeftPanel().getSoundButton().addListener(new ToggleSoundListener(this));
		getHud().getLeftPanel().getExitButton().addListener(new ExitGameListener(this));
	}
	
	
	public void bindHudBottomListeners() {
		getHud().getRightPanel().getShareButton().addListener(new ShareScoreListener(this));
		getHud().getRightPanel().getResultsButton().addListener(new ShowResultsListener(this));
	}
	
	
	public void bindHudSideListeners() {
		getHud().getBottomPanel().getMenuButton().addListener(new BackToMenuListener(this));
		getHud().getBottomPanel().getLevelsButton().addListener(new BackToLevelsListener(this));
	}
	
	
	/**
	 * On the result board, episodes returns to the level list through backToLevels and levels
	 * restarts the current level. Next advances, or on the last level only sets boardOut and
	 * footerIn.
	 */
	public void bindHudDialogListeners() {
		getHud().getBoard().getEpisodesButton().addListener(new LoadEpisodeListener(this));
		getHud().getBoard().getLevelsButton().addListener(new LoadLevelSelectListener(this));
		getHud().getBoard().getNextButton().addListener(new AdvanceLevelListener(this));
	}
	
	
	public void bindHudExtraListeners() {
		// The footer's exit button returns to the level list.
		getHud().getFooter().getExitButton().addListener(new ExitToMapListener(this));
	}
	

	
	/**
	 * The episode stage first, then the intro.
	 */
	public void drawIntro() {
		getEpisodeStage().draw();
		getIntroStage().draw();
	}
	

	
	/**
	 * Draw order is episode, level, intro, the same as drawLevels.
	 */
	public void drawEpisodes() {
		getEpisodeStage().draw();
		getLevelStage().draw();
		getIntroStage().draw();
	}
	
	
	public void drawLevels() {
		getEpisodeStage().draw();
		getLevelStage().draw();
		getIntroStage().draw();
	}
	
	
	public void drawHud() {
		getHud().draw();
	}


	
	
}

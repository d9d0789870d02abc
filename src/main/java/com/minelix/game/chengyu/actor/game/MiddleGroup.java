/*
 * Draws the idiom grid as a map from (column, row) to CardGroup tiles. Answer positions start
 * BLANK and are recorded in GameData.toFill, while all other positions are NORMAL and show their
 * letter. GameData.chooseIndex points into toFill at the active cell, and updateAnswerCell keeps
 * the BLANK/ANSWER visuals in step with GameData.updateChoose. chooseItem places a letter, tests
 * every four-cell run through it horizontally and vertically with GameHelper.contain, marks the
 * tiles SUCCEED or CHOOSE, and then either reports the level complete or moves the cursor.
 * rollbackChooseItem takes placed letters back off the board, and updateLevel rebuilds everything
 * for a new level.
 */
package com.minelix.game.chengyu.actor.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.minelix.game.chengyu.data.GameData;
import com.minelix.game.chengyu.data.modal.LevelItem;
import com.minelix.game.chengyu.model.SoundEnum;
import com.minelix.game.chengyu.model.game.CellType;
import com.minelix.game.chengyu.model.res.Res;
import com.minelix.game.chengyu.screen.MenuScreen;
import com.minelix.game.chengyu.util.Assets;
import com.minelix.game.chengyu.util.ImmutablePair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static com.minelix.game.chengyu.model.game.CellType.ANSWER;
import static com.minelix.game.chengyu.model.game.CellType.BLANK;
import static com.minelix.game.chengyu.model.game.CellType.CHOOSE;
import static com.minelix.game.chengyu.model.game.CellType.NORMAL;
import static com.minelix.game.chengyu.model.game.CellType.SUCCEED;

public class MiddleGroup extends Group {

	public int currentLevel;

	/**
	 * Keys are the level config's posx/posy grid coordinates, not pixels.
	 */
	private Map<ImmutablePair<Integer, Integer>, CardGroup> gameBoards;
	private Image gameArea;
	private Label levelLabel;
	private Image main;

	public MiddleGroup(int level) {
		this.currentLevel = level;
		gameBoards = new HashMap<>();
		gameArea = new Image(Assets.getInstance().findRegion("game_area_bg"));
		gameArea.setSize(Res.GameDisplay.game_area_w, Res.GameDisplay.game_area_h);
		addActor(gameArea);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = Assets.getInstance().getBitmapFont();
		levelLabel = new Label("第" + currentLevel + "关", labelStyle);
		levelLabel.setSize(Res.GameDisplay.game_area_w, 50f);
		levelLabel.setScale(2f);
		levelLabel.setPosition(0, Res.GameDisplay.game_area_h - levelLabel.getHeight());
		levelLabel.setAlignment(Align.center);
		addActor(levelLabel);

		main = new Image(Assets.getInstance().findRegion("mainPage_btn"));
		main.setSize(34, 34);
		main.setX(gameArea.getWidth() - main.getWidth() * 1.5f);
		main.setY(gameArea.getHeight() - main.getHeight() * 1.3f);
		main.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Leaves the game by handing the main game a new MenuScreen.
				Assets.getInstance().mainGame.setScreen(new MenuScreen(Assets.getInstance().mainGame));
			}
		});
		addActor(main);

		setSize(Res.GameDisplay.game_area_w, Res.GameDisplay.game_area_h);

		initCells();
	}

	public void updateLevel(int level) {
		this.currentLevel = level;
		levelLabel.setText("第" + level + "关");

		for (CardGroup cardGroup : gameBoards.values()) {
			cardGroup.remove();
		}

		gameBoards.clear();

		initCells();
	}

	private void initCells() {
		// GameData.init runs before this method adds the new level's blank positions to toFill.
		GameData.getInstance().init();

		LevelItem item = GameHelper.getInstance().getItem(currentLevel);
		int maxX = 0, maxY = 0;

		for (int i = 0; i < item.getConf().getWord().size(); i++) {
			String text = item.getConf().getWord().get(i);
			int x = item.getConf().getPosx().get(i);
			int y = item.getConf().getPosy().get(i);
			maxX = Math.max(x, maxX);
			maxY = Math.max(y, maxY);

			CellType cellType;
			// toFill is filled in ascending word-index order, so chooseIndex values refer to that
			// order.
			if (item.getConf().getAnswer().contains(i)) {
				cellType = BLANK;

				GameData.getInstance().toFill.add(ImmutablePair.of(x, y));
			} else {
				cellType = NORMAL;
			}

			CardGroup cardGroup = new CardGroup(cellType, text);
			gameBoards.put(ImmutablePair.of(x, y), cardGroup);
		}

		// Passing null lets GameData.updateChoose decide the first active cell; if it returns an
		// index, that cell becomes ANSWER.
		updateAnswerCell(null);

		// The cell size is the largest square that fits both the 420-wide and the 448-high area:
		// for maxX 4 and maxY 6 it is min(84, 64) = 64. That gives paddingH (420 - 320) / 2 + 10 =
		// 60 and paddingV 10.
		int cellSize = Math.min(420 / (maxX + 1), 448 / (maxY + 1));
		// The size is stored so BottomGroup.calculateSize can base the pool cards on it.
		GameHelper.getInstance().setCellSize(cellSize);

		int paddingH = (420 - cellSize * (maxX + 1)) / 2 + 10;
		int paddingV = (448 - cellSize * (maxY + 1)) / 2 + 10;

		for (Map.Entry<ImmutablePair<Integer, Integer>, CardGroup> cardGroupEntry : gameBoards.entrySet()) {
			final ImmutablePair<Integer, Integer> pos = cardGroupEntry.getKey();
			final CardGroup card = cardGroupEntry.getValue();
			card.setSize(cellSize, cellSize);
			// Row 0 is at the bottom, because libGDX y grows upward.
			card.setPosition(paddingH + pos.getLeft() * cellSize, paddingV + pos.getRight() * cellSize);
			card.setOrigin(Align.center);
            addActor(card);

            card.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Clicking an empty cell moves the cursor there. Clicking a placed CHOOSE
					// letter first removes it through GameData.removeItem and then makes that cell
					// the cursor.
					if (card.getCellType() == BLANK || card.getCellType() == ANSWER) {
						updateAnswerCell(pos);
					} else if (card.getCellType() == CellType.CHOOSE) {
						GameData.getInstance().removeItem(pos);

						updateAnswerCell(pos);
					}
				}
			});
		}
	}

	private void updateAnswerCell(ImmutablePair<Integer, Integer> pos) {
		// The old index is read before updateChoose because that call may change chooseIndex. If
		// both indices are the same, the cell is set to BLANK and then back to ANSWER.
		Integer oldChooseIndex = GameData.getInstance().chooseIndex;
		Integer newIndex = GameData.getInstance().updateChoose(pos);

		if (oldChooseIndex != null) {
			ImmutablePair<Integer, Integer> key = GameData.getInstance().toFill.get(oldChooseIndex);
			CardGroup cardGroup = gameBoards.get(key);
			cardGroup.updateType(CellType.BLANK, null);
		}

		if (newIndex != null) {
			ImmutablePair<Integer, Integer> key = GameData.getInstance().toFill.get(newIndex);
			CardGroup cardGroup = gameBoards.get(key);
			cardGroup.updateType(CellType.ANSWER, null);
		}
	}

	/**
	 * With text given, every CHOOSE cell showing that text is cleared. With null or empty text,
	 * every CHOOSE cell whose placed letter differs from its expected one is cleared instead. Each
	 * clear calls updateAnswerCell, so the cursor ends on whichever matching cell the HashMap
	 * visits last.
	 */
	public void rollbackChooseItem(String expectTxt) {
		for (Map.Entry<ImmutablePair<Integer, Integer>, CardGroup> cardGroupEntry : gameBoards.entrySet()) {
			CardGroup cardGroup = cardGroupEntry.getValue();
			if (cardGroup.getCellType() != CellType.CHOOSE) {
				continue;
			}

			if (expectTxt != null && !expectTxt.isEmpty()) {
				if (Objects.equals(expectTxt, cardGroup.getShowTxt())) {
					ImmutablePair<Integer, Integer> pair = cardGroupEntry.getKey();
					GameData.getInstance().removeItem(pair);
					updateAnswerCell(pair);
				}
			} else {
				if (!Objects.equals(cardGroup.getShowTxt(), cardGroup.getExpectTxt())) {
					ImmutablePair<Integer, Integer> pair = cardGroupEntry.getKey();
					GameData.getInstance().removeItem(pair);
					updateAnswerCell(pair);
				}
			}
		}
	}

	public void chooseItem(ImmutablePair<Integer, Integer> pair, String txt) {
		// The two sets are merged, so a cell where a horizontal and a vertical idiom cross appears
		// only once.
		Set<ImmutablePair<Integer, Integer>> sets = judgeH(pair, txt);
		sets.addAll(judgeV(pair, txt));
		if (sets.isEmpty()) {
			CardGroup cardGroup = gameBoards.get(pair);
			cardGroup.updateType(CHOOSE, txt);

			// If no idiom is formed, the cell shows the placed letter and pops from 0.2 to full
			// scale over 0.2 s.
			cardGroup.setScale(0.2f);
			cardGroup.addAction(Actions.scaleTo(1f, 1f, 0.2f));
		} else {
			for (ImmutablePair<Integer, Integer> midPair : sets) {
				CardGroup gCard = gameBoards.get(midPair);
				gCard.setScale(0.8f);
				gCard.addAction(Actions
						.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
				// Every window checked always contains the chosen position, so the chosen cell
				// also turns SUCCEED and then shows its expected letter.
				gCard.updateType(SUCCEED, null);
			}
			Assets.getInstance().playSound(SoundEnum.HIT);
		}

		if (isGameSucceed()) {
			GameData.getInstance().gameSucceed(currentLevel);
		} else {
			// move the answer cursor to the nearest blank cell in line with the chosen one
			for (int i = 0; i < 4; i++) {
				// The offsets are tried in the order (0,+i), (0,-i), (+i,0), (-i,0) for distances
				// 0 to 3. Distance 0 is the chosen cell itself, which by now is CHOOSE or SUCCEED,
				// so the real search starts at distance 1.
				if (nextPosBlank(pair, 0, i)) {
					return;
				}
				if (nextPosBlank(pair, 0, -i)) {
					return;
				}
				if (nextPosBlank(pair, i, 0)) {
					return;
				}
				if (nextPosBlank(pair, -i, 0)) {
					return;
				}
			}

			// When no BLANK cell lies within 3 in line, null is passed and GameData.updateChoose
			// picks the next active cell.
			updateAnswerCell(null);
		}
	}

	/**
	 * Builds a string from the cells in the same column, rows y-3 to y+3 with the lower end
	 * clipped at 0. The chosen position uses txt, and missing, BLANK or ANSWER cells become "_".
	 * Every four-character window without "_" is tested; for y = 1 the rows run 0 to 4, which
	 * gives windows starting at rows 0 and 1. Turning a window offset back into a row assumes that
	 * each cell adds exactly one character.
	 */
	private Set<ImmutablePair<Integer, Integer>> judgeV(ImmutablePair<Integer, Integer> pair, String txt) {
		//vertical
		int vMin = Math.max(pair.getRight() - 3, 0);
		int vMax = pair.getRight() + 3;
		StringBuilder vSB = new StringBuilder();
		for (int index = vMin; index <= vMax; index++) {
			CardGroup cardGroup = gameBoards.get(ImmutablePair.of(pair.getLeft(), index));

			if (cardGroup != null) {
				String showTxt = "_";
				if (pair.getRight() == index) {
					showTxt = txt;
				} else if (cardGroup.getCellType() == CellType.NORMAL || cardGroup.getCellType() == SUCCEED) {
					showTxt = cardGroup.getExpectTxt();
				} else if (cardGroup.getCellType() == CellType.CHOOSE) {
					showTxt = cardGroup.getShowTxt();
				}

				vSB.append(showTxt);
			} else {
				vSB.append("_");
			}
		}

		Set<ImmutablePair<Integer, Integer>> resultSet = new HashSet<>();

		for (int i = 0; i <= vSB.length() - 4; i++) {
			String substring = vSB.substring(i, i + 4);
			if (!substring.contains("_")) {
				if (GameHelper.getInstance().contain(substring)) {
					resultSet.add(ImmutablePair.of(pair.getLeft(), vMin + i));
					resultSet.add(ImmutablePair.of(pair.getLeft(), vMin + i + 1));
					resultSet.add(ImmutablePair.of(pair.getLeft(), vMin + i + 2));
					resultSet.add(ImmutablePair.of(pair.getLeft(), vMin + i + 3));
				}
			}
		}

		return resultSet;
	}

	/**
	 * Mirrors judgeV along the chosen cell's row, with columns x-3 to x+3 and the lower end
	 * clipped at 0.
	 */
	private Set<ImmutablePair<Integer, Integer>> judgeH(ImmutablePair<Integer, Integer> pair, String txt) {
		//horizontal
		int hMin = Math.max(pair.getLeft() - 3, 0);
		int hMax = pair.getLeft() + 3;
		StringBuilder hSB = new StringBuilder();
		for (int index = hMin; index <= hMax; index++) {
			CardGroup cardGroup = gameBoards.get(ImmutablePair.of(index, pair.getRight()));
			if (cardGroup != null) {
				String showTxt = "_";
				if (pair.getLeft() == index) {
					showTxt = txt;
				} else if (cardGroup.getCellType() == CellType.NORMAL || cardGroup.getCellType() == SUCCEED) {
					showTxt = cardGroup.getExpectTxt();
				} else if (cardGroup.getCellType() == CellType.CHOOSE) {
					showTxt = cardGroup.getShowTxt();
				}

				hSB.append(showTxt);
			} else {
				hSB.append("_");
			}
		}

		Set<ImmutablePair<Integer, Integer>> resultSet = new HashSet<>();

		for (int i = 0; i <= hSB.length() - 4; i++) {
			String substring = hSB.substring(i, i + 4);
			if (!substring.contains("_")) {
				if (GameHelper.getInstance().contain(substring)) {
					resultSet.add(ImmutablePair.of(hMin + i, pair.getRight()));
					resultSet.add(ImmutablePair.of(hMin + i + 1, pair.getRight()));
					resultSet.add(ImmutablePair.of(hMin + i + 2, pair.getRight()));
					resultSet.add(ImmutablePair.of(hMin + i + 3, pair.getRight()));
				}
			}
		}

		return resultSet;
	}

	private boolean isGameSucceed() {
		// The level counts as complete only when GameData has no positions left to fill and every
		// tile on the board is SUCCEED.
		if (GameData.getInstance().toFill.isEmpty()) {
			boolean allSucceed = true;
			for (CardGroup value : gameBoards.values()) {
				if (value.getCellType() != CellType.SUCCEED) {
					allSucceed = false;
				}
			}
			return allSucceed;
		} else {
			return false;
		}
	}

	/**
	 * Only BLANK counts as a target; the current ANSWER cell is not a target.
	 */
	private boolean nextPosBlank(ImmutablePair<Integer, Integer> pair, int x, int y) {
		ImmutablePair<Integer, Integer> current = ImmutablePair.of(pair.getLeft() + x, pair.getRight() + y);
		CardGroup cardGroup = gameBoards.get(current);
		if (cardGroup != null && cardGroup.getCellType() == BLANK) {
			updateAnswerCell(current);
			return true;
		}

		return false;
	}

	/**
	 * Returns the correct letter of the active cell, or null when there is no active cell.
	 */
	public String getAnswerCellTxt() {
		Integer chooseIndex = GameData.getInstance().chooseIndex;
		if (chooseIndex == null) {
			return null;
		}
		ImmutablePair<Integer, Integer> key = GameData.getInstance().toFill.get(chooseIndex);
		return gameBoards.get(key).getExpectTxt();
	}
}

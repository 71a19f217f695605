/*
 * Holds what one player card shows: the player, the career-totals row and the per-season rows,
 * filled in by PlayerCardController from the database or the network.
 */
package com.lantador.data;

import java.util.ArrayList;
import java.util.List;

public class PlayerCard {
	
	private Player mPlayer;
	private PlayerStat mPlayerTotals;
	private List<PlayerStat> mPlayerStats;

	/**
	 * Starts with an empty list so getPlayerStats returns a list until setPlayerStats replaces it.
	 */
	PlayerCard() {
		mPlayerStats = new ArrayList<PlayerStat>();
	}
	
	public Player getPlayer() {
		return mPlayer;
	}

	public void setPlayer(Player aPlayer) {
		mPlayer = aPlayer;
	}

	public List<PlayerStat> getPlayerStats() {
		return mPlayerStats;
	}
	
	public void setPlayerStats(List<PlayerStat> statList) {
		mPlayerStats = statList;
	}
	
	public PlayerStat getPlayerTotals() {
		return mPlayerTotals;
	}

	public void setPlayerTotals(PlayerStat aStat) {
		mPlayerTotals = aStat;
	}

}

/*
 * Immutable snapshot of the expiry date text and player type number that Repository.getSettings
 * reads from preferences.
 */
package com.britetro.goldplustv.data.model;

public class Settings {

    private final String expireDate;
    private final int playerType;

    public Settings(String expireDate, int playerType) {
        this.expireDate = expireDate;
        this.playerType = playerType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getPlayerType() {
        return playerType;
    }
}

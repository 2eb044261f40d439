package com.valneria.masterslot.gamewin.gold;

/**
 * The winning results of a spin.
 */
public enum GoldType {
    JACKPOT, BLUE_7, RED_7, GREEN_7, ANY_7, SINGLE_BAR, ANY_BAR
}

/*
 * Holds two static ints behind plain setters and getters, so any screen reads what another wrote
 * while the process lives; only a setter call or a new process changes them.
 */
package com.lanrobex.housefurnituredesign.Check;

/**
 * State shared by the screens for one run of the app: the grid position tapped before an
 * interstitial, and whether the promotion has been shown (0 until PromotionAcvity sets it).
 */
public class CheckArraylist {
    static int click;
    static int promotioncheck = 0;

    public static void setClick(int click) {
        CheckArraylist.click = click;
    }

    public static int getClick() {
        return click;
    }

    public static void setPromotioncheck(int promotioncheck) {
        CheckArraylist.promotioncheck = promotioncheck;
    }

    public static int getPromotioncheck() {
        return promotioncheck;
    }
}

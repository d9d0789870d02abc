/*
 * Central constants for the game: level limit, asset paths for the atlas, font, images and audio,
 * the clear colour, atlas region names and layout sizes. Screens and stages read these directly,
 * so a renamed file or region must be changed here.
 */
package com.minelix.game.chengyu.model.res;

import com.badlogic.gdx.graphics.Color;

public interface Res {


    //关卡数
    int MAX_LEVEL = 6000;

    String ATLAS_PATH = "atlas/game.atlas";

    float FIX_WORLD_WIDTH = 480;

    float DIALOG_WIDTH = 370;
    String BITMAP_FONT_PATH = "font/xiquezhaopaiti.ttf";

    interface Imgs {
        String BG0 = "atlas/bg0.png";
        String BG1 = "atlas/bg1.png";
        String BG2 = "atlas/bg2.png";
        String BG3 = "atlas/bg3.png";
    }
    interface Audios {
        String BG1 = "audio/bg1.mp3";
        String BG2 = "audio/bg2.mp3";
        String BG3 = "audio/bg3.mp3";

        String SUCCESS = "audio/success.mp3";
        String HIT = "audio/hit.mp3";
        String CHOOSE = "audio/choose.mp3";

        String SLIDE = "audio/slide.mp3";
    }

    //背景颜色 0xeee7d4ff
    Color BG_RGBA = new Color(0xeee7d4ff);

    interface AtlasNames {

        String MAIN_NORMAL = "mainPag_normal";
        String MAIN_CLICK = "mainPag_clicked";
        String MAIN_HOME_BTN = "mainPage_btn";
        String ADS_TIP = "ads_tip";
        String MAIN_ADS_TIP_BTN = "adsTip_btn";

        String MENU_LOGO = "logo";
        String MENU_MUSIC_ON = "musicOn_btn";
        String MENU_MUSIC_OFF = "musicOff_btn";
        String MENU_SOUND_ON = "soundsOn_btn";
        String MENU_SOUND_OFF = "soundsOff_btn";
        String MENU_VIDEO_ADS = "videoAds_btn";


        String GAME_BLANK = "game_blank";
        String GAME_ROUND_RECT = "game_round_rect";
        String GAME_RECT_BG = "game_rect_bg";
        String GAME_TIP_BG = "game_tip";
        String GAME_AREA_BG = "game_area_bg";

        /**
         * These cell names repeat the strings held in CellType, so a renamed region has to be
         * changed in both places.
         */
        String CELL_CHOOSE = "cell_select_y";
        String CELL_NORMAL = "cell_select_w";
        String CELL_ANSWER = "cell_target";
        String CELL_BLANK = "cell_unselect";
        /**
         * An alias, so changing CELL_NORMAL also changes the pool cell; CellType likewise draws
         * POOL with the normal region.
         */
        String CELL_POOL = CELL_NORMAL;
        String CELL_SUCCEED = "cell_select_g";

        String TIP = "tip";
        /**
         * The next-level button reuses the tip region, so both look the same.
         */
        String NEXT = TIP;

        String MENU_BTN_BG = "menu_btn_bg";
    }

    /**
     * Sizes in world units; GameWinStage uses success_btn_h for both sides of its square home
     * button and success_btn_w for the next button.
     */
    interface GameDisplay {
        int menu_btn_size = 60;

        int game_area_w = 440;
        int game_area_h = 504;

        int word_tip_w = 125;
        int word_tip_h = 34;
        int word_tip_pad = 16;
        int success_btn_w = 207;
        int success_btn_h = 55;


        int game_tip_w = 440;
        int game_tip_h = 280;
    }
}

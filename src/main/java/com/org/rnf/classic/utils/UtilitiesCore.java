/*
 * Static helpers with no state kept between calls. They pick random integers, choose a step size
 * for counting up a win, format zero-padded hour, minute and second text, generate fonts, dispose
 * the textures behind buttons, and read a screenshot from the frame buffer.
 */
package com.org.rnf.classic.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.ScreenUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

public class UtilitiesCore {
    /**
     * Returns a value from min up to max minus one; nextInt throws if max is not greater than min.
     * For example, min 1 and max 4 gives 1, 2 or 3.
     */
    public static int getRandomNumber(int min, int max) {

        Random random = new Random();
        int randomValue = random.nextInt(max - min) + min;

        return randomValue;

    }

    /**
     * Picks the step by the first threshold the win exceeds, from 5000 above 40000 down to 1 at 5
     * or less. For example, 12000 is above 10000 and gives 2000, while 7 is above 5 and gives 5.
     * Only the step is returned.
     */
    public static double getBalanceIncreementValue(double winningCredit) {
        double incrementer = 1;

        if (winningCredit > 40000) {
            winningCredit = winningCredit - 5000;
            incrementer = 5000;
        } else if (winningCredit > 30000) {
            winningCredit = winningCredit - 4000;
            incrementer = 4000;
        } else if (winningCredit > 20000) {
            winningCredit = winningCredit - 3000;
            incrementer = 3000;
        } else if (winningCredit > 10000) {
            winningCredit = winningCredit - 2000;
            incrementer = 2000;
        } else if (winningCredit > 5000) {
            winningCredit = winningCredit - 1000;
            incrementer = 1000;
        } else if (winningCredit > 1000) {
            winningCredit = winningCredit - 500;
            incrementer = 500;
        } else if (winningCredit > 500) {
            winningCredit = winningCredit - 100;
            incrementer = 100;
        } else if (winningCredit > 100) {
            winningCredit = winningCredit - 50;
            incrementer = 50;
        } else if (winningCredit > 50) {
            winningCredit = winningCredit - 20;
            incrementer = 20;
        } else if (winningCredit > 20) {
            winningCredit = winningCredit - 10;
            incrementer = 10;
        } else if (winningCredit > 5) {
            winningCredit = winningCredit - 5;
            incrementer = 5;
        } else {
            winningCredit = winningCredit - 1;
            incrementer = 1;
        }

        return incrementer;
    }

    public static String getHours(int time) {
        String temp = "";
        // Whole hours with no wrap, so 3725 seconds gives "01" and 360000 gives "100".
        int hrs = time / 3600;
        if (hrs < 10) {
            temp = "0" + hrs;
        } else {
            temp = hrs + "";
        }

        return temp;
    }

    public static String getminutes(int time) {
        // Minutes within the hour: 3725 seconds is 62 whole minutes, and 62 mod 60 gives "02".
        int min = time / 60;
        min = min % 60;
        String temp = "";
        if (min < 10) {
            temp = "0" + min;
        } else {
            temp = min + "";
        }
        return temp;
    }

    public static String getSeconds(int time) {
        // Seconds within the minute: 3725 mod 60 gives "05".
        int min = time % 60;
        String temp = "";
        if (min < 10) {
            temp = "0" + min;
        } else {
            temp = min + "";
        }
        return temp;
    }


    /**
     * Rasterises the generator's font at the given pixel size, then releases the generator.
     */
    public static BitmapFont generateFont(FreeTypeFontGenerator generator, int size) {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        BitmapFont font = generator.generateFont(parameter);
        // The generator cannot be used after this, so each further font size needs a new
        // generator.
        generator.dispose();
        return font;
    }

    /**
     * Disposes the textures behind each button's sprite drawables, in every state. Null buttons
     * are skipped.
     */
    public static void disposeButtonTextures(Button... buttons) {
        for (Button button : buttons) {
            if (button != null)
                disposeStyleTextures(button.getStyle());
        }
    }

    /**
     * Disposes the textures behind the style's sprite drawables: the background and, for an
     * ImageButton, the image, in the up, down and checked states.
     */
    public static void disposeStyleTextures(Button.ButtonStyle... styles) {
        for (Button.ButtonStyle style : styles) {
            // Unset states are null, fail the instanceof test in disposeDrawableTextures, and are
            // passed over.
            disposeDrawableTextures(style.up, style.down, style.checked);
            if (style instanceof ImageButton.ImageButtonStyle) {
                ImageButton.ImageButtonStyle imageStyle = (ImageButton.ImageButtonStyle) style;
                disposeDrawableTextures(imageStyle.imageUp, imageStyle.imageDown, imageStyle.imageChecked);
            }
        }
    }

    private static void disposeDrawableTextures(Drawable... drawables) {
        for (Drawable drawable : drawables) {
            // Only sprite-backed drawables have their textures disposed; other Drawable kinds and
            // nulls are skipped.
            if (drawable instanceof SpriteDrawable)
                ((SpriteDrawable) drawable).getSprite().getTexture().dispose();
        }
    }

    public static Pixmap getScreenshot() {

        // Passing true flips the rows so the top row comes first, matching the Pixmap layout.
        byte[] pixelData = ScreenUtils.getFrameBufferPixels(true);

        Pixmap pixmap = new Pixmap(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight(), Pixmap.Format.RGBA8888);
        ByteBuffer pixels = pixmap.getPixels();
        ((Buffer) pixels).clear();
        // The pixmap takes the back buffer's size, which is what the pixel array was read at.
        pixels.put(pixelData);
        ((Buffer) pixels).position(0);

        // The caller owns the returned pixmap and must dispose it.
        return pixmap;
    }
}

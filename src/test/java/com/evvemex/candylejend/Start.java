/*
 * Resolves the launcher activity through the package manager, builds it with that launch intent,
 * drains the main looper and prints the content view tree depth-first. It asserts nothing, so it
 * fails only if launching throws.
 */
package com.evvemex.candylejend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the launcher as Android does and prints what is on screen: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as launcher, and the
        // next line then throws NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> activity = Class.forName(launcher.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(activity.asSubclass(Activity.class), launcher).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(game.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " " + ((TextView) view).getText() : "";
        System.out.println(indent + view.getClass().getName() + text);
        // Each level adds two spaces, and a TextView adds its text, so a label one level down
        // prints as "  android.widget.TextView Rate".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}

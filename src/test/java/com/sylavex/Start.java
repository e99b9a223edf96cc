/*
 * Reads the device's network state and location from stubs/start.properties, starts a local
 * forecast server from stubs/forecast/readings.csv and hands both to Host before launching. Each
 * step runs the current screen, prints its visible texts, any dialog still showing and the latest
 * toast, then starts the next intent Host reports. The walk ends when nothing is started, when the
 * intent names no component, or after ten screens.
 */
package com.sylavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.Properties;

/**
 * Starts the app in its host as Android would, from the manifest's launcher activity, and prints
 * each screen it reaches until the app waits for the user. Run by `mvn -B test -Dtest=Start`; it
 * asserts nothing and is left out of the tests' run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Properties device = new Properties();
        // A missing latitude or longitude key makes Double.parseDouble throw a
        // NullPointerException before anything starts.
        try (FileReader reader = new FileReader("stubs/start.properties")) {
            device.load(reader);
        }
        HttpServer server = Host.forecast("stubs/forecast/readings.csv");
        try {
            // The network counts as on only for the exact value "on"; a missing or different value
            // turns it off.
            Host.network("on".equals(device.getProperty("network")));
            Host.location(Double.parseDouble(device.getProperty("latitude")),
                    Double.parseDouble(device.getProperty("longitude")), device.getProperty("locality"),
                    device.getProperty("adminArea"), device.getProperty("addressLine0"),
                    device.getProperty("addressLine1"), device.getProperty("addressLine2"));
            Intent intent = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
            Activity activity = Host.start(intent);
            // Ten steps bound the walk if screens keep opening one another.
            for (int step = 0; step < 10; step++) {
                // The 10000 passed to Host.run exceeds the splash's nine-second delay that
                // SplashTest checks.
                Host.run(10000);
                print(activity);
                intent = Host.next(activity);
                // An intent without a component, such as one addressed by action, is not started
                // as a screen, so it is printed and the walk ends.
                if (intent == null || intent.getComponent() == null) {
                    System.out.println(intent == null ? "== waits for the user" : "== starts " + intent);
                    return;
                }
                activity = Host.start(intent);
            }
        } finally {
            // In finally, so the server stops even if a screen throws; stop(0) does not wait for
            // open exchanges.
            server.stop(0);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        // The latest dialog may belong to an earlier screen or be dismissed already, so only one
        // still showing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The latest toast is not cleared between steps, so the same toast can be printed again
        // under later screens.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

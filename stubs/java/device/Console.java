/*
 * The start command's console (stubs/, not part of the game): runs the app on the device
 * stand-in and reads typed commands from standard input: "tap X Y" (world coordinates), "press X Y
 * SECONDS", "back", "wait SECONDS", "quit". After each it prints the state on top, the balance, new
 * toasts and the activities started; the platform stand-ins say what they were asked. The app's
 * server stand-in (stubs/java/server) runs beside it. Run through JUnit so that Robolectric sets up
 * the sandbox.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import server.AppConfigServer;

@RunWith(RobolectricTestRunner.class)
public class Console {

    private int toastsSeen;

    @Test
    public void console() throws Exception {
        AppConfigServer server = AppConfigServer.start();
        Device device = Device.start();
        // Leaving the lobby ends the process; say what it left scheduled.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            if (alarm != null) {
                System.out.println("  notification scheduled in "
                    + Math.round((alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000.0) + " min");
            }
        }));
        report(device, "start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            switch (words[0]) {
                case "tap":
                    device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "press":
                    device.press(Float.parseFloat(words[1]), Float.parseFloat(words[2]), Double.parseDouble(words[3]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.run(Double.parseDouble(words[1]));
                    break;
                case "quit":
                    device.stop();
                    server.stop();
                    return;
                default:
                    System.out.println("? tap X Y | press X Y SECONDS | back | wait SECONDS | quit");
                    continue;
            }
            report(device, line.trim());
        }
        device.stop();
        server.stop();
    }

    /** The popups (and bonus wheel) that the screen has open, e.g. " [GetChipsPopup]". */
    private static String popups(Object screen) {
        StringBuilder open = new StringBuilder();
        for (Field field : screen == null ? new Field[0] : screen.getClass().getDeclaredFields()) {
            String type = field.getType().getSimpleName();
            if (type.endsWith("Popup") || type.equals("FreeSpin")) {
                try {
                    field.setAccessible(true);
                    if (field.get(screen) != null) {
                        open.append(open.length() == 0 ? " [" : ", ").append(type);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return open.length() == 0 ? "" : open.append("]").toString();
    }

    private void report(Device device, String command) {
        Object top = device.top();
        System.out.println("> " + command + ": screen " + (top == null ? "none" : top.getClass().getSimpleName())
            + popups(top) + ", balance " + device.balance());
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            toastsSeen = shown;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent intent;
        while ((intent = device.nextStartedActivity()) != null) {
            System.out.println("  activity started: " + intent);
        }
    }
}

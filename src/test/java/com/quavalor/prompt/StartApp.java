package com.quavalor.prompt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quavalor.prompt.Activity.LoginActivity;
import com.quavalor.prompt.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (mvn test -Dtest=StartApp): runs the launcher against the server
 * stand-in on 127.0.0.1 and leaves screenshots of the first screen and of the home screen after a
 * customer's login in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        LoginActivity login = start(LoginActivity.class);
        screenshot(login, "target/start.png");
        loginCustomer();
        // The home screen is built from the intent the login screen started after the customer's
        // login.
        MainActivity home = start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // Waits until the list is laid out, so the screenshot shows it rather than an empty frame.
        waitFor(() -> home.findViewById(R.id.milk_recycle).getHeight() > 0);
        screenshot(home, "target/home.png");
    }

    private static void screenshot(Activity activity, String file) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size. A view of width or height 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}

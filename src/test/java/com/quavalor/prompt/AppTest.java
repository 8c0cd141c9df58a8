package com.quavalor.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.LoginActivity;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.MilkServer;

/**
 * Base of the tests: a fresh server stand-in from stubs/ on a free loopback port for each test,
 * with the app pointed at it, and helpers that drive the screens as a user does.
 */
public abstract class AppTest {
    protected MilkServer server;
    protected RetrofitInterface api;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash. A new server per test
        // keeps orders from leaking between tests.
        server = MilkServer.start(0, null);
        // Set before getClient so the cached client is rebuilt for this test's port.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        api = RetrofitClient.getClient().create(RetrofitInterface.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second cap makes a missing answer fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Answers come in on another thread and are posted to the main looper; idling delivers
            // them, and the short sleep gives the network time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs anything posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // setup() creates, starts, resumes and shows the screen, so its first load begins here.
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    /** Logs in through the login screen and returns it; radioId picks the user type. */
    protected static LoginActivity login(String code, String password, int radioId) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_code)).setText(code);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        ((RadioGroup) login.findViewById(R.id.radio_key)).check(radioId);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    protected static void loginAs(String code, String password, int radioId) {
        LoginActivity login = login(code, password, radioId);
        // Login finishes its screen only after a successful answer, so this also waits for the
        // token to be stored.
        waitFor(login::isFinishing);
    }

    protected static void loginCustomer() {
        loginAs("C1001", "cust123", R.id.radio_customer);
    }

    /** Waits until every loading dialog shown so far is closed. */
    protected static void settle() {
        // Covers every dialog shown since the test began, so one left open by an earlier screen
        // also keeps this waiting.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The texts of the views ids inside v, joined by spaces. */
    protected static String texts(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        return b.toString();
    }

    protected static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    /** Starts the screen that from has just asked for, checking that it is screen. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /** Waits until the recycler has laid out its rows, then returns row i. */
    protected static View row(RecyclerView recycler, int i) {
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > i);
        // Views are not laid out here unless forced. A phone-sized 1080x1920 layout creates the
        // visible rows, and a row beyond that height stays null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getLayoutManager().findViewByPosition(i);
    }

    /** The total quantity below the list (rows have a product_qty too). */
    protected static String totalQty(RecyclerView list) {
        ViewGroup p = (ViewGroup) list.getParent();
        // Assumes the totals view sits right after the list in the same parent. Rows have a
        // product_qty too, so a whole-screen search would find a row's instead.
        return texts(p.getChildAt(p.indexOfChild(list) + 1), R.id.product_qty);
    }

    /** Binds the holder of row to position, as when the recycler reuses it, and returns row. */
    @SuppressWarnings("unchecked")
    protected static View rebind(RecyclerView recycler, View row, int position) {
        // Rebinding a holder to another position shows whether binding restores each row from its
        // model rather than from what the view last showed.
        recycler.getAdapter().bindViewHolder(recycler.getChildViewHolder(row), position);
        return row;
    }
}

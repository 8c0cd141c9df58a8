/*
 * Checks login: a valid agent login stores the token, user id and user type, then opens home.
 * Empty code or password is refused with a toast before any call is made. A wrong password shows
 * the server's message, leaves the screen open and stores no token.
 */
package com.quavalor.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.quavalor.prompt.Activity.LoginActivity;
import com.quavalor.prompt.Activity.MainActivity;
import com.quavalor.prompt.Utlity.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void loginStoresTokenUserAndKeyThenOpensHome() {
        LoginActivity login = login("A2001", "agent123", R.id.radio_agent);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The agent's user id is 2 and the radio choice is stored under KEY as agent.
        assertEquals("2", Prefs.getPrefString(login, "userid", ""));
        assertEquals("agent", Prefs.getPrefString(login, "KEY", ""));
        // The token is checked only by its length of 32, since its value comes from the server.
        assertEquals(32, Prefs.getPrefString(login, "Token", "").length());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutCallAndWrongPasswordShowsServerMessage() {
        login("", "agent123", R.id.radio_agent);
        assertEquals("Please Enter Code", ShadowToast.getTextOfLatestToast());
        login("A2001", "", R.id.radio_agent);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        // No loading dialog was ever shown, so both empty-field tries were refused before any
        // call.
        assertNull(ShadowDialog.getLatestDialog());
        LoginActivity login = login("A2001", "wrong", R.id.radio_agent);
        waitFor(() -> "Invalid code or password".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the screen stays open and the token is still unset.
        assertFalse(login.isFinishing());
        assertEquals("", Prefs.getPrefString(login, "Token", ""));
    }
}

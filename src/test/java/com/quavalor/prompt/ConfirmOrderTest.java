/*
 * Drives the confirm flow end to end against the stub server. It places an order through the api,
 * opens it from home through the confirm-order list, edits one line's quantity in the popup and
 * confirms. It then checks through the api that the order moved from the placed list to the
 * confirmed list with recomputed totals. It also checks that an order whose quantity has a decimal
 * part still opens. placeOrder is reused by CopyReturnOrderTest.
 */
package com.quavalor.prompt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quavalor.prompt.Activity.*;
import com.quavalor.prompt.Adapter.ConfirmOrderDetailsAdapter;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.Utlity.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest extends AppTest {

    /**
     * Two lines sent as the order body, each with a product id, name, quantity in value and line
     * total in total_amount. Together that is quantity 3 and total 48 + 108 = 156.
     */
    static final String LINES = "[{\"id\":\"1\",\"name\":\"Toned Milk 500ml\",\"value\":\"2\",\"total_amount\":\"48\"},"
            + "{\"id\":\"3\",\"name\":\"Curd Cup 200g (pack of 6)\",\"value\":\"1\",\"total_amount\":\"108\"}]";

    /** Logs in as the customer and places an order of 2 Toned Milk (48) and 1 Curd pack (108) through the api. */
    static String placeOrder(AppTest t) throws Exception {
        loginCustomer();
        // Token is the key under which login stored the session token. It must be read after
        // loginCustomer, which waits for the login screen to finish.
        String token = Prefs.getPrefString(RuntimeEnvironment.getApplication(), "Token", "");
        // execute runs the call on this thread, so the order exists on the server before any
        // screen loads it.
        t.api.orderplace(token, LINES).execute();
        return token;
    }

    @Test
    public void editedQuantityIsConfirmedAndMovesTheOrder() throws Exception {
        String token = placeOrder(this);
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.btn_confirm_order).performClick();
        ConfirmOrderListActivity list = start(ConfirmOrderListActivity.class, shadowOf(home).getNextStartedActivity());
        // The server is fresh for each test, so the only placed order is ORD1.
        View order = row(list.findViewById(R.id.return_confirm_recycle), 0);
        assertEquals("ORD1", texts(order, R.id.c_order_no));
        order.performClick();
        ConfirmOrderDetailsActivity details = start(ConfirmOrderDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        View line = row(details.findViewById(R.id.confirm__oreder_deatils_recycle), 0);
        assertEquals("Toned Milk 500ml", texts(line, R.id.product_name));
        // The total is shown in decimal form: 2 + 1 gives 3.0.
        assertEquals("3.0", texts(details, R.id.product_total_set_qty));
        line.findViewById(R.id.product_qty_set).performClick();
        View popup = ConfirmOrderDetailsAdapter.popupWindow.getContentView();
        popup.findViewById(R.id.btn_ok).performClick();
        assertTrue(ConfirmOrderDetailsAdapter.popupWindow.isShowing()); // empty quantity ignored
        ((EditText) popup.findViewById(R.id.edit_qty)).setText("4");
        // With 4 entered, OK closes the popup and writes 4 into the row.
        popup.findViewById(R.id.btn_ok).performClick();
        assertFalse(ConfirmOrderDetailsAdapter.popupWindow.isShowing());
        assertEquals("4", texts(line, R.id.product_qty_set));
        // Rebinding the same holder to position 0 checks that the edit is kept in the line's model
        // and not only in the view.
        assertEquals("4", texts(rebind(details.findViewById(R.id.confirm__oreder_deatils_recycle), line, 0), R.id.product_qty_set));
        // The total quantity becomes 4 + 1 = 5.0.
        assertEquals("5.0", texts(details, R.id.product_total_set_qty));
        details.findViewById(R.id.btn_confirm).performClick();
        waitFor(details::isFinishing);
        assertEquals("Order confirmed successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<model_order_list> confirmed = api.confirmorderlist(token).execute().body().getOrder();
        assertEquals(1, confirmed.size());
        assertEquals("5", confirmed.get(0).getTotalqty());
        assertEquals("204.0", confirmed.get(0).getFinaltotal()); // 48/2*4 + 108
        // The placed list is now empty, so confirming moved the order rather than copying it.
        assertTrue(api.orderlist(token).execute().body().getOrder().isEmpty());
        // an order whose quantity has a decimal part opens too
        api.orderplace(token, "[{\"id\":\"1\",\"value\":\"1.5\",\"total_amount\":\"36\"}]").execute();
        // The second placed order gets id 2. The screen is started directly with ORDER_ID instead
        // of through the list.
        ConfirmOrderDetailsActivity half = start(ConfirmOrderDetailsActivity.class, new Intent().putExtra("ORDER_ID", "2"));
        settle();
        // The total shows 1.5, so the line's quantity is summed as a decimal.
        assertEquals("1.5", texts(half, R.id.product_total_set_qty));
    }
}

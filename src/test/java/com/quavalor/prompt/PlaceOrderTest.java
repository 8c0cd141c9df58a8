/*
 * Robolectric tests of the customer order screen. Each test logs a customer in, opens
 * Place_order_new_Activity and types quantities through the popup reached from ProductAdapter's
 * static popupWindow. It then checks the row totals, the screen totals and what the order list API
 * returns. The screen field is set by open() and read by placed() for the stored token, so open()
 * must run first.
 */
package com.quavalor.prompt;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.Place_order_new_Activity;
import com.quavalor.prompt.Adapter.ProductAdapter;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.Utlity.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest extends AppTest {

    /**
     * Set only by open(); placed() reads the saved Token through it, so it is null until open()
     * has run.
     */
    Place_order_new_Activity screen;

    /**
     * Logs in before starting the screen, so that the stored token exists when the screen starts.
     */
    RecyclerView open() {
        loginCustomer();
        screen = start(Place_order_new_Activity.class);
        return screen.findViewById(R.id.product_recycle);
    }

    /**
     * Reads the static ProductAdapter.popupWindow, so this works only because the click on the
     * row's qty control has just shown that popup for this row.
     */
    static void enter(View row, String qty) {
        row.findViewById(R.id.qty_dialog).performClick();
        View popup = ProductAdapter.popupWindow.getContentView();
        ((EditText) popup.findViewById(R.id.edit_qty)).setText(qty);
        popup.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Calls execute(), so the order list is fetched before the assertions that follow; an absent
     * Token is sent as "".
     */
    List<model_order_list> placed() throws Exception {
        return api.orderlist(Prefs.getPrefString(screen, "Token", "")).execute().body().getOrder();
    }

    @Test
    public void quantitiesGiveLineAndOrderTotalsAndPlaceTheOrder() throws Exception {
        RecyclerView list = open();
        View toned = row(list, 0), curd = row(list, 2);
        enter(toned, "2");
        // 2 units giving 48.0 means this row's price is 24.0 per unit.
        assertEquals("48.0", texts(toned, R.id.total));
        enter(curd, "3");
        // A valid entry closes the popup.
        assertFalse(ProductAdapter.popupWindow.isShowing());
        assertEquals("3", texts(curd, R.id.qty));
        assertEquals("324.0", texts(curd, R.id.total)); // 3 packs x 6 x 18
        // a holder reused for another product shows that product, then its own entry again
        assertEquals("Paneer 200g 80.0 0 0", texts(rebind(list, curd, 3), R.id.product_name, R.id.price, R.id.qty, R.id.total));
        // Binding the holder back to product 2 restores 3 and 324.0, so the entered quantity is
        // kept per product, not in the view.
        assertEquals("3 324.0", texts(rebind(list, curd, 2), R.id.qty, R.id.total));
        View paneer = row(list, 3); // no discount price: its own price applies
        enter(paneer, "2");
        // 2 x 80.0, the price the rebound row showed for Paneer.
        assertEquals("160.0", texts(paneer, R.id.total));
        // 2 + 3 + 2 units over the three rows.
        assertEquals("7", texts(screen, R.id.product_qty));
        // 48.0 + 324.0 + 160.0.
        assertEquals("532.0", texts(screen, R.id.product_total_amount));
        screen.findViewById(R.id.btn_add).performClick();
        // The screen finishes only after the order call returns, so the toast and the order list
        // are read after this.
        waitFor(screen::isFinishing);
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        List<model_order_list> orders = placed();
        // Exactly one order exists, carrying the screen's totals of 7 and 532.0.
        assertEquals(1, orders.size());
        assertEquals("7", orders.get(0).getTotalqty());
        assertEquals("532.0", orders.get(0).getFinaltotal());
    }

    @Test
    public void emptyQuantityIsIgnoredAndNothingIsPlacedWithoutQuantity() throws Exception {
        View r = row(open(), 0);
        enter(r, "");
        // An empty quantity leaves the popup open and the row at 0.
        assertTrue(ProductAdapter.popupWindow.isShowing());
        assertEquals("0", texts(r, R.id.qty));
        screen.findViewById(R.id.btn_add).performClick();
        // The progress dialog is taken right after the click; its closing marks the end of the
        // call, after which the screen must still be open and no order stored.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(placed().isEmpty());
    }
}

/*
 * Checks the home screen: the product list and its quantity popup, closing the loading dialog when
 * the screen is left mid-load, the screen each button opens, and the toast shown when the server
 * can't be reached. Some tests point the client at a different base URL through the system
 * property, which makes getClient build a new Retrofit for that URL.
 */
package com.quavalor.prompt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.*;
import com.quavalor.prompt.Adapter.MilkAdapter;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Supplier_Activity.SupplierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeListsProductsAndPickedQuantityShowsInRow() {
        loginCustomer();
        MainActivity home = start(MainActivity.class);
        // Row 2 is the third product. Its price is 120 and its line total starts at 0.0.
        View r = row(home.findViewById(R.id.milk_recycle), 2);
        assertEquals("Curd Cup 200g (pack of 6)", texts(r, R.id.product_name));
        assertEquals("120", texts(r, R.id.price));
        assertEquals("0.0", texts(r, R.id.total));
        r.findViewById(R.id.qty_dialog).performClick();
        assertTrue(MilkAdapter.popupWindow.isShowing());
        // Picks the entry at position 3 in the quantity popup. The choice closes the popup and the
        // row then shows 3.
        row(MilkAdapter.popupWindow.getContentView().findViewById(R.id.recycle_qty), 3).performClick();
        assertFalse(MilkAdapter.popupWindow.isShowing());
        assertEquals("3", texts(r, R.id.qty));
        // the row's holder reused for another product shows that product's quantity, and its own again
        RecyclerView list = home.findViewById(R.id.milk_recycle);
        // Rebinding the holder to product 0 shows that product's 0 and 0.0. Rebinding it back to 2
        // shows 3 and 3 × 120 = 360.0, so quantity and total are kept per product, not in the
        // holder.
        assertEquals("0 0.0", texts(rebind(list, r, 0), R.id.qty, R.id.total));
        assertEquals("3 360.0", texts(rebind(list, r, 2), R.id.qty, R.id.total));
    }

    @Test
    public void leavingHomeWhileProductsLoadClosesTheLoad() throws Exception {
        // A loopback socket with backlog 1 that never accepts or answers, so the product call
        // stays pending and the loading dialog stays open.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Changing the base URL makes getClient build a new Retrofit pointed at the silent
            // socket.
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Destroying the screen must close the dialog even though no answer arrived.
            home.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity home = start(MainActivity.class);
        // ids and screens are paired by index.
        int[] ids = {R.id.btn_place_order, R.id.btn_confirm_order, R.id.btn_copy_order_list, R.id.btn_return_order,
                R.id.btn_previous_return, R.id.btn_create_history, R.id.btn_news, R.id.btn_supplier};
        Class<?>[] screens = {Place_order_new_Activity.class, ConfirmOrderListActivity.class, CopyOrderListActivity.class,
                ReturnOrderReasonActivity.class, PreviousReturnOrderActivity.class, CreateHistoryActivity.class,
                NewsAlertActivity.class, SupplierActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity also removes the intent, so each click is checked against its
            // own start.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void unreachableServerShowsConnectionToast() {
        // Loopback port 1 is expected to refuse the connection, so the call fails and the screen
        // shows its connection toast.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        start(MainActivity.class);
        waitFor(() -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Covers copying and returning a confirmed order through the screens, and listing previous returns
 * by date. Each test first builds confirmed order 1 through the api. It then drives the screens
 * and checks the server's lists through the api. Screens that are paused and resumed are built
 * with an ActivityController, so the test controls their lifecycle.
 */
package com.quavalor.prompt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.*;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.Model.model_previous_order_list;
import com.quavalor.prompt.Utlity.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopyReturnOrderTest extends AppTest {

    /**
     * Set by confirmedOrder and used by the api checks afterwards.
     */
    String token;
    /**
     * Today's date in dd/MM/yyyy, the form the date label shows and the form passed to
     * previousreturnorder.
     */
    final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /** A confirmed order 1: 2 Toned Milk (48.0) and 1 Curd pack (108.0). */
    void confirmedOrder() throws Exception {
        token = ConfirmOrderTest.placeOrder(this);
        // Confirms order 1 with each line keeping its quantity, so the confirmed order stays at
        // quantity 3 and total 156.
        api.orderconfirm(token, "1", "[{\"id\":\"1\",\"value\":\"2\"},{\"id\":\"2\",\"value\":\"1\"}]").execute();
    }

    List<model_order_list> placed() throws Exception {
        return api.orderlist(token).execute().body().getOrder();
    }

    @Test
    public void copyOrderPlacesANewOrderWithTheSameLines() throws Exception {
        confirmedOrder();
        CopyOrderListActivity list = start(CopyOrderListActivity.class);
        row(list.findViewById(R.id.return_confirm_recycle), 0).performClick();
        // Built with a controller rather than start, so the test can pause and resume the screen
        // later.
        ActivityController<CopyOrderDetailsActivity> screen = Robolectric.buildActivity(CopyOrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        CopyOrderDetailsActivity details = screen.get();
        RecyclerView lines = details.findViewById(R.id.confirm__oreder_deatils_recycle);
        View line = row(lines, 1);
        assertEquals("Curd Cup 200g (pack of 6)", texts(line, R.id.product_name));
        assertEquals("1", texts(line, R.id.product_qty));
        // 2 + 1 lines give 3.0 in the total below the list.
        assertEquals("3.0", totalQty(lines));
        screen.pause().resume(); // leaving and coming back copies nothing
        settle();
        // The pause and resume placed nothing, so copying happens only through the button.
        assertTrue(placed().isEmpty());
        details.findViewById(R.id.btn_copy_order).performClick();
        waitFor(details::isFinishing);
        assertEquals("Order copied successfully", ShadowToast.getTextOfLatestToast());
        List<model_order_list> orders = placed();
        assertEquals(1, orders.size());
        // The copy is the second order on this server, hence ORD2. It keeps the source's quantity
        // 3 and total 156.0.
        assertEquals("ORD2", orders.get(0).getOrderno());
        assertEquals("3", orders.get(0).getTotalqty());
        assertEquals("156.0", orders.get(0).getFinaltotal());
        // The first line of order 2 is the copied Toned Milk.
        assertEquals("Toned Milk 500ml", api.orderdetail(token, "2").execute().body().getOrderdetail().get(0).getProductName());
    }

    @Test
    public void returnOrderWithAChosenReason() throws Exception {
        confirmedOrder();
        ReturnOrderReasonActivity reasons = start(ReturnOrderReasonActivity.class);
        // Row 1 is the second reason the server returns.
        View reason = row(reasons.findViewById(R.id.reason_recycle), 1);
        assertEquals("Milk turned sour", texts(reason, R.id.txt_reason));
        reason.performClick();
        // Clicking a reason stores it under RETURN_ORDER_REASON before the confirmed-order list
        // opens.
        assertEquals("Milk turned sour", Prefs.getPrefString(reasons, "RETURN_ORDER_REASON", ""));
        ActivityController<ReturnConfirmorderListActivity> screen = Robolectric.buildActivity(ReturnConfirmorderListActivity.class, shadowOf(reasons).getNextStartedActivity()).setup();
        ReturnConfirmorderListActivity list = screen.get();
        RecyclerView orders = list.findViewById(R.id.return_confirm_recycle);
        row(orders, 0).performClick();
        // Pausing the list as the order screen opens stands for leaving it, so the later resume
        // acts as coming back.
        screen.pause();
        ReturnOrderListActivity order = start(ReturnOrderListActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView lines = order.findViewById(R.id.confirm__oreder_deatils_recycle);
        assertEquals("1", texts(row(lines, 1), R.id.product_qty));
        assertEquals("3.0", totalQty(lines));
        order.findViewById(R.id.btn_confirm).performClick();
        waitFor(order::isFinishing);
        assertEquals("Order returned successfully", ShadowToast.getTextOfLatestToast());
        screen.resume(); // back on the list, the returned order is gone
        // The list reloads on resume and reaches zero rows because the returned order has left the
        // confirmed list.
        waitFor(() -> orders.getAdapter().getItemCount() == 0);
        assertTrue(api.confirmorderlist(token).execute().body().getOrder().isEmpty());
        List<model_previous_order_list> returned = api.previousreturnorder(token, today).execute().body().getOrder();
        // Both lines of the order are listed as returned today, in order, with their quantities.
        assertEquals(2, returned.size());
        assertEquals("Toned Milk 500ml", returned.get(0).getProductName());
        assertEquals("2", returned.get(0).getQty());
    }

    @Test
    public void previousReturnOrdersShowTodayThenAnEmptyDate() throws Exception {
        confirmedOrder();
        // Returns order 1 through the api with a reason, so today has a return for the screen to
        // show.
        api.returnorder(token, "Damaged pack", "1").execute();
        PreviousReturnOrderActivity screen = start(PreviousReturnOrderActivity.class);
        RecyclerView list = screen.findViewById(R.id.previous_recycle);
        View r = row(list, 0);
        // The screen opens on today's date.
        assertEquals(today, texts(screen, R.id.textdate));
        assertEquals("Toned Milk 500ml", texts(r, R.id.product_name));
        assertEquals("2", texts(r, R.id.qty));
        // 48.0 is the Toned Milk line total. 3.0 and 156.0 below sum the quantities and totals of
        // both returned lines.
        assertEquals("48.0", texts(r, R.id.total));
        assertEquals("3.0", texts(screen, R.id.product_qty));
        assertEquals("156.0", texts(screen, R.id.product_total_amount));
        screen.findViewById(R.id.date_picket).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so 0 is January, shown as 15/01/2024.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No return falls on that date, so the list is hidden and both totals read 0.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals("15/01/2024", texts(screen, R.id.textdate));
        assertEquals("0", texts(screen, R.id.product_qty));
        assertEquals("0", texts(screen, R.id.product_total_amount));
    }
}

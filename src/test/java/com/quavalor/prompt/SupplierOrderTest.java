/*
 * Robolectric tests of the supplier order flow: placing an order with qty, FAT and SNF per
 * product, listing orders by date range, opening order details and an agent confirming an order.
 * Some helpers drive the screens (orderScreen, enter, pick). Others call the API directly (token,
 * orders, placeOrder) to set up or check stored orders. All dates are dd/MM/yyyy, counted in days
 * from today.
 */
package com.quavalor.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.MainActivity;
import com.quavalor.prompt.Adapter.SupplierProductAdapter;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.Model.model_supplier_order_details;
import com.quavalor.prompt.Supplier_Activity.SupplierActivity;
import com.quavalor.prompt.Supplier_Activity.SupplierOrderDetailsActivity;
import com.quavalor.prompt.Supplier_Activity.SupplierOrderListActivity;
import com.quavalor.prompt.Supplier_Activity.Supplier_Place_order_new_Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplierOrderTest extends AppTest {

    /**
     * Today moved by fromToday days; negative values give past days.
     */
    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return c;
    }

    /**
     * The dd/MM/yyyy text that the order list call takes and that the screen's date label shows,
     * e.g. date(-1) is yesterday.
     */
    private static String date(int fromToday) {
        return new SimpleDateFormat("dd/MM/yyyy").format(day(fromToday).getTime());
    }

    /**
     * key picks the role, here "employee" or "agent", and the returned token authorises the later
     * calls.
     */
    private String token(String code, String password, String key) throws Exception {
        return api.login(code, password, key).execute().body().getApiToken();
    }

    /**
     * From and to are both today, so only orders dated today for that supplier are returned.
     */
    private List<model_order_list> orders(String token, String supplier) throws Exception {
        return api.supplierorderlist(token, supplier, date(0), date(0)).execute().body().getOrder();
    }

    /**
     * Places, as employee E3001 and for supplier "1", a Cow Milk line of 10 at 55.0 and a Buffalo
     * Milk line of buffaloQty at 15.0. It then returns the id of the first order listed for that
     * supplier today, which is this order in a test that places no other.
     */
    private String placeOrder(String buffaloQty) throws Exception {
        String t = token("E3001", "emp123", "employee");
        api.supplierorderplace(t, "1", "[{\"id\":\"1\",\"name\":\"Cow Milk\",\"value\":\"10\",\"fat\":\"4\",\"snf\":\"8\",\"total_amount\":\"55.0\"},"
                + "{\"id\":\"2\",\"name\":\"Buffalo Milk\",\"value\":\"" + buffaloQty + "\",\"fat\":\"5\",\"snf\":\"10\",\"total_amount\":\"15.0\"}]").execute();
        return orders(t, "1").get(0).getId();
    }

    /**
     * Opens the order screen from the first supplier row's new-order link; settle() lets the
     * screen's product and charge loading finish before rows are read.
     */
    private Supplier_Place_order_new_Activity orderScreen() {
        SupplierActivity a = SupplierTest.employeeSuppliers();
        row(a.findViewById(R.id.rv_list), 0).findViewById(R.id.txt__new_order).performClick();
        Supplier_Place_order_new_Activity o = open(a, Supplier_Place_order_new_Activity.class);
        settle();
        return o;
    }

    /** Enters qty, FAT and SNF for product row i through its popup and returns the row. */
    private static View enter(Supplier_Place_order_new_Activity o, int i, String qty, String fat, String snf) {
        View r = row(o.findViewById(R.id.product_recycle), i);
        r.findViewById(R.id.qty_dialog).performClick();
        // The static popupWindow belongs to the row clicked last, so the three fields are typed
        // into this row's popup.
        View p = SupplierProductAdapter.popupWindow.getContentView();
        ((EditText) p.findViewById(R.id.edit_qty)).setText(qty);
        ((EditText) p.findViewById(R.id.edit_fat)).setText(fat);
        ((EditText) p.findViewById(R.id.edit_snf)).setText(snf);
        p.findViewById(R.id.btn_ok).performClick();
        return r;
    }

    @Test
    public void placeOrderPricesLinesByFatSnfAndChargesThenSavesIt() throws Exception {
        Supplier_Place_order_new_Activity o = orderScreen();
        assertEquals("Supplier : Green Valley Dairy", texts(o, R.id.suppliername));
        // 10*(4*50/100 + 8*25/100) + 10*1 + 10*0.5
        View cowRow = enter(o, 0, "10", "4", "8");
        // Qty, FAT and SNF echo the input, and 55.0 is the total from the formula above.
        assertEquals("10 4 8 55.0", texts(cowRow, R.id.qty, R.id.txt_fat, R.id.snf, R.id.total));
        // its holder reused for the product not yet entered shows nothing of Cow Milk's, then Cow Milk's again
        RecyclerView products = o.findViewById(R.id.product_recycle);
        assertEquals("0 0 0 0", texts(rebind(products, cowRow, 1), R.id.qty, R.id.txt_fat, R.id.snf, R.id.total));
        assertEquals("10 4 8 55.0", texts(rebind(products, cowRow, 0), R.id.qty, R.id.txt_fat, R.id.snf, R.id.total));
        // Buffalo's own prices 60/30: 2*(5*60/100 + 10*30/100) + 2*1 + 2*0.5
        assertEquals("15.0", texts(enter(o, 1, "2", "5", "10"), R.id.total));
        // 10 + 2 units and 55.0 + 15.0 over both lines.
        assertEquals("12 70.0", texts(o, R.id.product_qty, R.id.product_total_amount));
        // each line posts the charges that priced it (the screen's private order JSON)
        Field posted = Supplier_Place_order_new_Activity.class.getDeclaredField("model");
        posted.setAccessible(true);
        // The static field holds the order as a JSON array whose element 0 is the Cow Milk line.
        JsonObject cow = new JsonParser().parse((String) posted.get(null)).getAsJsonArray().get(0).getAsJsonObject();
        // Transport 1 and incentive 0.5 are the per-unit charges behind the 10*1 and 10*0.5 terms
        // of the cow total.
        assertEquals("1 0.5", cow.get("transportcharge").getAsString() + " " + cow.get("insentive").getAsString());
        o.findViewById(R.id.btn_add).performClick();
        waitFor(o::isFinishing);
        assertEquals("Order placed successfully", ShadowToast.getTextOfLatestToast());
        String t = token("E3001", "emp123", "employee");
        // get(0) is this test's order, placed today for supplier "1".
        model_order_list order = orders(t, "1").get(0);
        assertEquals("12 70.0", order.getTotalqty() + " " + order.getFinaltotal());
        // The first detail line keeps the Cow Milk values typed on the screen.
        model_supplier_order_details l = api.supplierorderdetail(t, order.getId()).execute().body().getOrderdetail().get(0);
        assertEquals("Cow Milk 10 4 8 55.0", String.join(" ", l.getProductName(), l.getQty(), l.getFat(), l.getSnf(), l.getSubtotal()));
        // a new order screen with nothing entered must not resend the last order
        Supplier_Place_order_new_Activity next = start(Supplier_Place_order_new_Activity.class, new Intent().putExtra("id", "2"));
        settle();
        next.findViewById(R.id.btn_add).performClick();
        settle();
        // Nothing was entered for supplier "2", so no order of its own may appear there.
        assertEquals(0, orders(t, "2").size());
    }

    @Test
    public void popupRefusesEachEmptyField() {
        Supplier_Place_order_new_Activity o = orderScreen();
        // Each case leaves one of qty, FAT or SNF empty; the fourth value is the field name the
        // toast must give.
        String[][] cases = {{"", "4", "8", "Qty"}, {"10", "", "8", "FAT"}, {"10", "4", "", "SNF"}};
        for (String[] c : cases) {
            // Row 0 is reused for every case because a refused entry leaves it at 0 and the popup
            // open.
            View r = enter(o, 0, c[0], c[1], c[2]);
            assertEquals("Please Enter " + c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(SupplierProductAdapter.popupWindow.isShowing());
            assertEquals("0", texts(r, R.id.qty));
        }
        // After all three refusals the screen totals are still zero.
        assertEquals("0 0", texts(o, R.id.product_qty, R.id.product_total_amount));
    }

    /**
     * Opens the date dialog of the given picker, sets it to fromToday days from today, confirms it
     * and waits until the dialog closes.
     */
    private static void pick(View popup, int picker, int fromToday) {
        popup.findViewById(picker).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = day(fromToday);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    @Test
    public void orderListByDateRangeOpensDetailsWithoutConfirmForEmployee() throws Exception {
        // Buffalo qty 2 makes the listed totals 12 and 70.0.
        placeOrder("2");
        SupplierActivity a = SupplierTest.employeeSuppliers();
        RecyclerView suppliers = a.findViewById(R.id.rv_list);
        row(suppliers, 0).findViewById(R.id.txt_order_list).performClick();
        SupplierOrderListActivity l = open(a, SupplierOrderListActivity.class);
        RecyclerView list = l.findViewById(R.id.confirm_recycle);
        // ORD1: this is the first order placed in the test.
        assertEquals("ORD1 12 70.0", texts(row(list, 0), R.id.c_order_no, R.id.qty, R.id.amount));
        // With no range picked, the list covers today only.
        assertEquals(date(0), texts(l, R.id.textdate));

        row(list, 0).findViewById(R.id.liner).performClick();
        SupplierOrderDetailsActivity d = open(l, SupplierOrderDetailsActivity.class);
        RecyclerView lines = d.findViewById(R.id.confirm__oreder_deatils_recycle);
        // Row 1 is the Buffalo Milk line, with qty 2, FAT 5, SNF 10 and 15.0.
        assertEquals("Buffalo Milk 2 5 10 15.0", texts(row(lines, 1), R.id.product_name, R.id.product_qty, R.id.fat, R.id.snf, R.id.amount));
        ViewGroup screen = (ViewGroup) lines.getParent(); // the totals bar follows the list; rows reuse its ids
        // The totals bar shows the quantity as 12.0, while the list row showed 12.
        assertEquals("12.0 70.0", texts(screen.getChildAt(screen.indexOfChild(lines) + 1), R.id.product_qty, R.id.product_total_amount));
        // An employee gets no confirm button.
        assertEquals(View.GONE, d.findViewById(R.id.btn_confirm).getVisibility());

        l.findViewById(R.id.date_picket).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(popup, R.id.fromDate_picker, -3);
        // Three days ago to yesterday excludes today's order, so the list is hidden.
        pick(popup, R.id.toDate_picker, -1);
        popup.findViewById(R.id.ok).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
        // The label joins both dates with " To ".
        assertEquals(date(-3) + " To " + date(-1), texts(l, R.id.textdate));

        // a supplier with no orders shows no list
        row(suppliers, 1).findViewById(R.id.txt_order_list).performClick();
        SupplierOrderListActivity none = open(a, SupplierOrderListActivity.class);
        settle();
        assertEquals(View.GONE, none.findViewById(R.id.confirm_recycle).getVisibility());
    }

    @Test
    public void agentWithoutSuppliersConfirmsOrderAndGoesHome() throws Exception {
        // 10 + 2.5 gives the 12.5 checked below.
        String id = placeOrder("2.5"); // a quantity with a decimal part
        SupplierActivity a = SupplierTest.suppliers("A2001", "agent123", R.id.radio_agent);
        // The agent has no suppliers, so the details screen is opened straight from the order id.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        SupplierOrderDetailsActivity d = start(SupplierOrderDetailsActivity.class, new Intent().putExtra("ORDER_ID", id));
        settle();
        assertEquals("12.5", totalQty(d.findViewById(R.id.confirm__oreder_deatils_recycle)));
        View confirm = d.findViewById(R.id.btn_confirm);
        // Unlike the employee, the agent sees the confirm button.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        waitFor(d::isFinishing);
        assertEquals("Order confirmed successfully", ShadowToast.getTextOfLatestToast());
        // Confirming finishes the details screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }
}

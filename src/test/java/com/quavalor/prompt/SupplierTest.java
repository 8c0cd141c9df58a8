/*
 * Robolectric tests of the supplier list as seen by employee E3001: the rows shown, deleting after
 * a confirm, searching by name, and the add and edit screens. Each test checks the screen and then
 * the stored suppliers read through held(). suppliers() and employeeSuppliers() are static so that
 * SupplierOrderTest can reuse them to reach a loaded list.
 */
package com.quavalor.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.AddSuplierActivity;
import com.quavalor.prompt.Activity.EditSuplierActivity;
import com.quavalor.prompt.Model.model_supplier;
import com.quavalor.prompt.Supplier_Activity.SearchActivity;
import com.quavalor.prompt.Supplier_Activity.SupplierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplierTest extends AppTest {

    /**
     * Logs in with the given code, password and role radio button, then starts the supplier list;
     * settle() lets its loading finish before rows are read.
     */
    static SupplierActivity suppliers(String code, String password, int radio) {
        loginAs(code, password, radio);
        SupplierActivity a = start(SupplierActivity.class);
        settle();
        return a;
    }

    static SupplierActivity employeeSuppliers() {
        return suppliers("E3001", "emp123", R.id.radio_employee);
    }

    /**
     * Lists the suppliers stored for employee "3" with an empty name filter, so the tests can see
     * whether a screen action reached the stored data.
     */
    private List<model_supplier> held() throws Exception {
        return api.getsupplier("3", "").execute().body().getMysupplier();
    }

    /**
     * Joins id, code, name, email and mobile with spaces so a whole supplier is compared in one
     * assertion.
     */
    private static String line(model_supplier s) {
        return String.join(" ", s.getId(), s.getCode(), s.getName(), s.getEmail(), s.getMbl());
    }

    /**
     * v must hold four values, in the order code, name, email and mobile; save is clicked after
     * all four are set.
     */
    private static void fill(Activity a, String... v) {
        int[] ids = {R.id.edit_code, R.id.edit_name, R.id.edit_email, R.id.edit_mbl};
        for (int i = 0; i < 4; i++) ((EditText) a.findViewById(ids[i])).setText(v[i]);
        a.findViewById(R.id.btn_save).performClick();
    }

    private AddSuplierActivity addScreen() {
        SupplierActivity a = employeeSuppliers();
        a.findViewById(R.id.ivaddsuplier).performClick();
        return open(a, AddSuplierActivity.class);
    }

    @Test
    public void listDeletesRowAfterYesUntilNoneLeft() throws Exception {
        SupplierActivity a = employeeSuppliers();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Row 1 is the second supplier, S02.
        assertEquals("S02 Sunrise Farms sunrise@example.com 9876500002",
                texts(row(rv, 1), R.id.txt_code, R.id.txt_name, R.id.txt_email, R.id.txt_number));
        // Each pass deletes row 0 and confirms with Yes; left is the number of rows expected
        // afterwards, 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            row(rv, 0).findViewById(R.id.txt_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Copied because the lambda needs an effectively final value.
            int n = left;
            waitFor(() -> rv.getAdapter().getItemCount() == n);
            assertEquals("Supplier deleted successfully", ShadowToast.getTextOfLatestToast());
            // The stored count falls together with the list.
            assertEquals(n, held().size());
        }
        // with both gone a reopened list shows no rows
        RecyclerView again = start(SupplierActivity.class).findViewById(R.id.rv_list);
        settle();
        assertEquals(0, again.getAdapter().getItemCount());
    }

    @Test
    public void searchListsOnlyMatchesAndClearingShowsNoResult() {
        SupplierActivity a = employeeSuppliers();
        a.findViewById(R.id.ivsearch).performClick();
        SearchActivity s = open(a, SearchActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv_list);
        TextView box = s.findViewById(R.id.auto_compalate_textview);
        // "Sun" matches only Sunrise Farms.
        box.setText("Sun");
        settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Sunrise Farms", texts(row(rv, 0), R.id.txt_name));
        box.setText("");
        // Clearing the box shows the no-result view, hides the list and empties it.
        assertEquals(View.VISIBLE, s.findViewById(R.id.no_search_product).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void addSavesSupplierForEmployeeAndFinishes() throws Exception {
        AddSuplierActivity add = addScreen();
        fill(add, "S03", "Hill Farm", "hill@example.com", "9876500003");
        waitFor(add::isFinishing);
        assertEquals("Supplier added successfully", ShadowToast.getTextOfLatestToast());
        // The new supplier is stored third, with id 3 following the two existing ones.
        assertEquals("3 S03 Hill Farm hill@example.com 9876500003", line(held().get(2)));
    }

    @Test
    public void addRefusesEachEmptyFieldWithoutCall() throws Exception {
        AddSuplierActivity add = addScreen();
        // Counted before the attempts; an unchanged count afterwards means no progress dialog was
        // shown, so no save call was started.
        int dialogs = ShadowDialog.getShownDialogs().size();
        String[] names = {"Code", "Name", "Email", "Mobile Number"};
        for (int i = 0; i < 4; i++) {
            String[] v = {"S03", "Hill Farm", "hill@example.com", "9876500003"};
            // One field blank per pass; the toast must name that field.
            v[i] = "";
            fill(add, v);
            assertEquals("Please Enter " + names[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(add.isFinishing());
        // Both existing suppliers remain and nothing was added.
        assertEquals(2, held().size());
    }

    @Test
    public void rowOpensFilledEditorThatSavesNewName() throws Exception {
        SupplierActivity a = employeeSuppliers();
        // Clicking row 1 opens the editor filled with S02's fields.
        row(a.findViewById(R.id.rv_list), 1).performClick();
        EditSuplierActivity e = open(a, EditSuplierActivity.class);
        assertEquals("S02 Sunrise Farms sunrise@example.com 9876500002",
                texts(e, R.id.edit_code, R.id.edit_name, R.id.edit_email, R.id.edit_mbl));
        ((EditText) e.findViewById(R.id.edit_name)).setText("Sunrise Dairy");
        e.findViewById(R.id.btn_save).performClick();
        waitFor(e::isFinishing);
        assertEquals("Supplier updated successfully", ShadowToast.getTextOfLatestToast());
        // Only the name of the second stored supplier changed.
        assertEquals("2 S02 Sunrise Dairy sunrise@example.com 9876500002", line(held().get(1)));
    }
}

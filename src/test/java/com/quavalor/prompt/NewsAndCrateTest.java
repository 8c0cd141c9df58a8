/*
 * Checks the crate history and news screens for a logged-in user. The customer's ledger lists its
 * rows with date, in and out counts. An employee's empty ledger leaves the list without an
 * adapter. A news row opens the details of its own alert, which load title and description from
 * the server.
 */
package com.quavalor.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.CreateHistoryActivity;
import com.quavalor.prompt.Activity.NewsAlertActivity;
import com.quavalor.prompt.Activity.NewsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsAndCrateTest extends AppTest {

    @Test
    public void crateHistoryListsLedgerRows() {
        loginCustomer();
        RecyclerView rv = start(CreateHistoryActivity.class).findViewById(R.id.create_recycle);
        int[] ids = {R.id.date, R.id.in_create, R.id.out_create};
        // Each row's date, in and out counts are joined by spaces. Rows 0 and 2 are the first and
        // last of the three.
        assertEquals("01/03/2024 10 8", texts(row(rv, 0), ids));
        assertEquals("03/03/2024 6 3", texts(row(rv, 2), ids));
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void crateHistoryOfEmptyLedgerShowsNoRows() {
        loginAs("E3001", "emp123", R.id.radio_employee);
        RecyclerView rv = start(CreateHistoryActivity.class).findViewById(R.id.create_recycle);
        settle();
        // With an empty ledger no adapter is set at all, so the check is for null rather than zero
        // rows.
        assertNull(rv.getAdapter());
    }

    @Test
    public void newsRowOpensDetailsOfThatAlert() {
        loginCustomer();
        NewsAlertActivity a = start(NewsAlertActivity.class);
        View r = row(a.findViewById(R.id.return_confirm_recycle), 1);
        assertEquals("New curd packs", texts(r, R.id.news_text));
        r.findViewById(R.id.click).performClick();
        NewsDetailsActivity d = open(a, NewsDetailsActivity.class);
        // Row 1 passes its alert's id, 2, as NEWS_ID.
        assertEquals("2", d.getIntent().getStringExtra("NEWS_ID"));
        settle();
        // The title and description are joined by one space.
        assertEquals("New curd packs Curd is now sold in packs of six 200g cups.",
                texts(d, R.id.news_title, R.id.news_description));
    }
}

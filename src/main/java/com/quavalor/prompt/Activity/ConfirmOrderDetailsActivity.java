/*
 * Shows the line items of one order, lets the user confirm it, and then opens the main screen.
 * onCreate reads ORDER_ID from the intent and the token from Prefs. confirmorderlist then fetches
 * the lines, sums their quantities, copies each qty into the line's value and calls qtycount.
 * qtycount stores the list as JSON in the static model and writes the total into the static
 * product_total_set_qty view. The confirm button posts that model with the order id, so it depends
 * on qtycount having run for this list first.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.ConfirmOrderDetailsAdapter;
import com.quavalor.prompt.Model.Responce_confirm_order_details;
import com.quavalor.prompt.Model.model_confirm_order_details;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmOrderDetailsActivity extends AppCompatActivity {
    String ORDER_ID;
    RecyclerView confirm__oreder_deatils_recycle;
    Context context;
    ConfirmOrderDetailsAdapter confirmOrderDetailsAdapter;
    ArrayList<model_confirm_order_details> arrayList = new ArrayList<>();
    ImageView ivback;
    TextView tvTitle, product_qty;
    String token, key;
    Button btn_confirm;
    /**
     * Static so that the static qtycount can write to it; it points at the view of the most
     * recently created instance.
     */
    static TextView product_total_set_qty;
    /**
     * JSON form of the detail list, rebuilt by each qtycount call and posted by the confirm
     * button.
     */
    public static String model;
    /**
     * Static, so it is shared by every instance and kept across launches until qtycount resets it.
     * A double, as the loaded quantities may be.
     */
    public static double total_qty = 0;
    /**
     * Both sums grow with each successful load and are not reset by the loader, so they cover
     * every load of this instance.
     */
    double sumqty = 0.0;
    double sumamount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_confirm_order_details);
        context = this;

        ivback = findViewById(R.id.ivBack);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Confirm Order Details");

        ivback.setOnClickListener(view -> onBackPressed());

        confirm__oreder_deatils_recycle = findViewById(R.id.confirm__oreder_deatils_recycle);
        product_qty = findViewById(R.id.product_qty);
        product_total_set_qty = findViewById(R.id.product_total_set_qty);
        btn_confirm = findViewById(R.id.btn_confirm);

        // Passed unchanged to both requests; it is null if the launching intent set no such extra.
        ORDER_ID = getIntent().getStringExtra("ORDER_ID");

        confirm__oreder_deatils_recycle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        confirm__oreder_deatils_recycle.setLayoutManager(linearLayoutManager);

        // Read once and reused by both the detail and confirm requests.
        token = Prefs.getPrefString(context, "Token", "");

        confirmorderlist(token, ORDER_ID);

        // model is read when the button is tapped, not when the listener is set, so a tap after
        // loading sends the JSON that qtycount built.
        btn_confirm.setOnClickListener(view -> confirmorder(model, ORDER_ID));
    }

    /**
     * Posts the token, order id and model JSON behind a dialog that cannot be cancelled, so the
     * user cannot tap again until the call ends either way.
     */
    private void confirmorder(String model, String orderid) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call = retrofitInterface.orderconfirm(token, orderid, model);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {
                // Retrofit gives a null body for a non-2xx reply, so only a successful reply shows
                // the server message and leaves the screen.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // MainActivity is started and this screen finished, so it is removed from the
                    // back stack.
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                // Covers the null-body case; on the success path the dialog was already dismissed.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<responce_order_placed> call, Throwable t) {
                progressDialog.dismiss();
                // The same message is shown for any failure, including a reply that could not be
                // parsed.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void confirmorderlist(String token, String orderid) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_confirm_order_details> call = retrofitInterface.orderdetail(token, orderid);
        call.enqueue(new Callback<Responce_confirm_order_details>() {
            @Override
            public void onResponse(Call<Responce_confirm_order_details> call, Response<Responce_confirm_order_details> response) {
                if (response.body() != null) {
                    // A null or empty detail list leaves the list, totals and adapter as they
                    // were; the dialog is still dismissed below.
                    if (response.body().getOrderdetail() != null && response.body().getOrderdetail().size() > 0) {
                        progressDialog.dismiss();
                        // Cleared before adding so a reload replaces the lines instead of
                        // appending to them.
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrderdetail());

                        for (int i = 0; i < response.body().getOrderdetail().size(); i++) {
                            // Quantities and subtotals are parsed with Double.valueOf; for lines
                            // with qty "1" and "2", sumqty becomes 3.0.
                            sumqty += Double.valueOf(response.body().getOrderdetail().get(i).getQty());
                            sumamount += Double.valueOf(response.body().getOrderdetail().get(i).getSubtotal());
                            // Seeds each line's value with its ordered qty, which qtycount then
                            // sums and serializes.
                            arrayList.get(i).setValue(response.body().getOrderdetail().get(i).getQty());
                        }
                        // Must run after the values are set, or model and the total would miss
                        // them.
                        qtycount(arrayList);
                        product_qty.setText(String.valueOf(sumqty));
                        // Replaces the total that qtycount just wrote with the same sum, such as
                        // "3.0" for 1 + 2.
                        product_total_set_qty.setText(String.valueOf(sumqty));
                        // The adapter is given the same list object that qtycount serialized.
                        confirmOrderDetailsAdapter = new ConfirmOrderDetailsAdapter(context, arrayList);
                        confirm__oreder_deatils_recycle.setAdapter(confirmOrderDetailsAdapter);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_confirm_order_details> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Serializes the list into model and sums the values into total_qty, parsed as on load, so a
     * value like "2.5" counts too. Lines with a null value are skipped. An empty list shows 0 but
     * leaves total_qty at its old value.
     */
    public static void qtycount(ArrayList<model_confirm_order_details> arrayListqty) {

        Gson gson = new Gson();
        // Written even for an empty list, which Gson renders as "[]".
        model = gson.toJson(arrayListqty);

        if (arrayListqty.size() > 0) {
            // Reset before summing so repeated calls do not add onto the previous total; values
            // "1" and "2.5" give 3.5.
            total_qty = 0;
            for (int i = 0; i < arrayListqty.size(); i++) {
                if (arrayListqty.get(i).getValue() != null)
                    total_qty += Double.valueOf(arrayListqty.get(i).getValue());
            }
            // Concatenating a double shows a whole number with a trailing ".0", such as "3.0".
            product_total_set_qty.setText("" + total_qty);
        } else {
            product_total_set_qty.setText("" + 0);
        }
    }
}

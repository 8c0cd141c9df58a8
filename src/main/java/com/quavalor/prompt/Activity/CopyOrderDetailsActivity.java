/*
 * Shows the line items of one order and lets the user place a copy of it. onCreate reuses the
 * return-order layout, hides its confirm button and shows the copy button. copyordrlist then
 * fetches the details for ORDER_ID, keeps the order id returned in the reply and shows the summed
 * quantity. The copy button posts that returned id, not ORDER_ID. After a successful copy the
 * screen closes, returning to the screen that launched it.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.RetunOrderlistAdapter;
import com.quavalor.prompt.Model.Responce_confirm_order_details;
import com.quavalor.prompt.Model.model_confirm_order_details;
import com.quavalor.prompt.Model.responce_order_placed;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyOrderDetailsActivity extends AppCompatActivity {
    String ORDER_ID;
    RecyclerView confirm__oreder_deatils_recycle;
    Context context;
    RetunOrderlistAdapter retunOrderlistAdapter;
    ArrayList<model_confirm_order_details> arrayList = new ArrayList<>();
    ImageView ivback;
    TextView tvTitle, product_qty;
    String token, key;
    String returnorderreason;
    Button btn_confirm, btn_copy_order;
    public static String model;
    /**
     * Order id taken from the detail reply; the copy button sends it.
     */
    String returnorderid;
    public static int total_qty = 0;
    double sumqty = 0.0;
    double sumamount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_return_order_list);

        ivback = findViewById(R.id.ivBack);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Copy Order");

        ivback.setOnClickListener(view -> onBackPressed());

        context = this;
        confirm__oreder_deatils_recycle = findViewById(R.id.confirm__oreder_deatils_recycle);
        product_qty = findViewById(R.id.product_qty);
        btn_confirm = findViewById(R.id.btn_confirm);
        // The layout is shared, so the confirm button is hidden and the copy button shown for this
        // screen.
        btn_confirm.setVisibility(View.GONE);
        btn_copy_order = findViewById(R.id.btn_copy_order);
        btn_copy_order.setVisibility(View.VISIBLE);

        returnorderreason = Prefs.getPrefString(context, "RETURN_ORDER_REASON", "");

        // Used only to load the details; the copy call uses returnorderid instead.
        ORDER_ID = getIntent().getStringExtra("ORDER_ID");

        confirm__oreder_deatils_recycle.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        confirm__oreder_deatils_recycle.setLayoutManager(linearLayoutManager);

        token = Prefs.getPrefString(context, "Token", "");

        copyordrlist(token, ORDER_ID);

        // returnorderid is read at tap time, so the id from the detail reply is sent only once
        // that reply has arrived.
        btn_copy_order.setOnClickListener(view -> copyorder(token, returnorderid));
    }

    /**
     * Posts the token and order id behind a dialog that cannot be cancelled, so a second tap
     * cannot start another request until this one ends.
     */
    private void copyorder(String token, String orderid) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<responce_order_placed> call = retrofitInterface.copyorder(token, orderid);
        call.enqueue(new Callback<responce_order_placed>() {
            @Override
            public void onResponse(Call<responce_order_placed> call, Response<responce_order_placed> response) {
                // Only a successful reply with a non-null body shows the server message and
                // finishes, returning to whichever screen launched this one.
                if (response.body() != null) {
                    progressDialog.dismiss();
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Covers the null-body case; the success path has already dismissed the dialog.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<responce_order_placed> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void copyordrlist(String token, String orderid) {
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
                    // Stored before the detail check, so the id is kept even when the reply has no
                    // lines.
                    returnorderid = response.body().getOrderid();
                    if (response.body().getOrderdetail() != null && response.body().getOrderdetail().size() > 0) {
                        progressDialog.dismiss();
                        // Cleared first so a reload replaces rather than appends lines.
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrderdetail());

                        // Unlike the confirm screen, the line values are not seeded and qtycount
                        // is not called; only the sums are taken.
                        for (int i = 0; i < response.body().getOrderdetail().size(); i++) {
                            sumqty += Double.valueOf(response.body().getOrderdetail().get(i).getQty());
                            sumamount += Double.valueOf(response.body().getOrderdetail().get(i).getSubtotal());
                        }
                        // Lines of qty 2 and 3 show "5.0"; sumqty is not reset by the loader, so a
                        // second load would show the running total of both.
                        product_qty.setText(String.valueOf(sumqty));
                        retunOrderlistAdapter = new RetunOrderlistAdapter(context, arrayList);
                        confirm__oreder_deatils_recycle.setAdapter(retunOrderlistAdapter);

                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_confirm_order_details> call, Throwable t) {
                progressDialog.dismiss();
                // The same message is shown for any failure, including a reply that could not be
                // parsed.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

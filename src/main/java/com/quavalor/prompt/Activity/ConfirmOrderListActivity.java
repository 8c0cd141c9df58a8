/*
 * Fetches the order list with the stored token and shows it through ConfirmOrderAdapter in a
 * vertical RecyclerView. onCreate only sets up the views and reads the token. The load happens in
 * onResume, which also runs right after onCreate, so the first load and every return from a child
 * screen take the same path. orderlist shows a blocking dialog, enqueues the request and, when a
 * body with an order list arrives, refills the shared arrayList and attaches a fresh adapter.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.ConfirmOrderAdapter;
import com.quavalor.prompt.Model.Responce_Order_list;
import com.quavalor.prompt.Model.model_order_list;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the placed orders waiting for confirmation; ConfirmOrderAdapter opens the details of a
 * row. Reloads on resume, so a confirmed order leaves the list.
 */
public class ConfirmOrderListActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    RecyclerView return_confirm_recycle;
    TextView tvTitle;
    /**
     * One list reused across reloads. Each successful response clears it before refilling it, so
     * rows from earlier loads never pile up.
     */
    ArrayList<model_order_list> arrayList = new ArrayList<>();
    ConfirmOrderAdapter confirmOrderAdapter;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_order_list);
        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Confirm Order");
        ivback.setOnClickListener(view -> onBackPressed());

        return_confirm_recycle = findViewById(R.id.return_confirm_recycle);
        return_confirm_recycle.setHasFixedSize(false);
        return_confirm_recycle.setLayoutManager(new LinearLayoutManager(this));
        // Read once at creation. A token saved afterwards is not seen until the screen is created
        // again.
        token = Prefs.getPrefString(context, "Token", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, each time with a new
        // blocking dialog.
        orderlist(token);
    }

    private void orderlist(String token) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Order_list> call = retrofitInterface.orderlist(token);
        call.enqueue(new Callback<Responce_Order_list>() {
            @Override
            public void onResponse(Call<Responce_Order_list> call, Response<Responce_Order_list> response) {
                // A missing body or order list leaves the previous rows and adapter in place and
                // shows no message. Only a transport failure shows the toast.
                if (response.body() != null && response.body().getOrder() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getOrder());
                    // A new adapter is built on every load instead of notifying the old one. It
                    // wraps the same arrayList object.
                    confirmOrderAdapter = new ConfirmOrderAdapter(context, arrayList);
                    return_confirm_recycle.setAdapter(confirmOrderAdapter);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Order_list> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

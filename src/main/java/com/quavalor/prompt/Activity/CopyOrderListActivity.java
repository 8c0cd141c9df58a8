/*
 * Lists orders that can be copied. onCreate sets up the list and reads the token.
 * returnconfirmorderlist then fetches the orders from the confirmorderlist endpoint and, when any
 * come back, shows them through CopyOrderAdapter with a fade-in layout animation.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.CopyOrderAdapter;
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

public class CopyOrderListActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    RecyclerView return_confirm_recycle;
    TextView tvTitle;
    /**
     * Holds the orders shown; the adapter is given this same list object.
     */
    ArrayList<model_order_list> arrayList = new ArrayList<>();
    CopyOrderAdapter copyOrderAdapter;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_copy_order_list);

        context = this;

        ivback = findViewById(R.id.ivBack);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Copy Order");

        ivback.setOnClickListener(view -> onBackPressed());

        return_confirm_recycle = findViewById(R.id.return_confirm_recycle);

        return_confirm_recycle.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        return_confirm_recycle.setLayoutManager(linearLayoutManager);

        // Read once here and sent with the list request.
        token = Prefs.getPrefString(context, "Token", "");

        returnconfirmorderlist(token);
    }

    /**
     * Shows a dialog that cannot be cancelled, requests the order list, and dismisses the dialog
     * on every reply or failure.
     */
    private void returnconfirmorderlist(String token) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Order_list> call = retrofitInterface.confirmorderlist(token);
        call.enqueue(new Callback<Responce_Order_list>() {
            @Override
            public void onResponse(Call<Responce_Order_list> call, Response<Responce_Order_list> response) {
                if (response.body() != null) {
                    // A null body, null list or empty list leaves the screen as it was, with no
                    // message to the user.
                    if (response.body().getOrder() != null && response.body().getOrder().size() > 0) {
                        progressDialog.dismiss();
                        // Cleared first so a repeated load replaces the orders instead of
                        // appending.
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrder());
                        // A new adapter is created for each non-empty reply rather than updating
                        // an existing one.
                        copyOrderAdapter = new CopyOrderAdapter(context, arrayList);
                        return_confirm_recycle.setAdapter(copyOrderAdapter);
                        int resId = R.anim.fadein;
                        // Sets the view cache to the number of orders, so rows scrolled off screen
                        // are kept built instead of being rebound; a list of 20 keeps up to 20
                        // cached.
                        return_confirm_recycle.setItemViewCacheSize(arrayList.size());
                        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);
                        return_confirm_recycle.setLayoutAnimation(animation);
                        // The animation is set after the adapter and then scheduled, so it plays
                        // on the next layout pass of the new rows.
                        return_confirm_recycle.scheduleLayoutAnimation();
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Order_list> call, Throwable t) {
                progressDialog.dismiss();
                // Shown for any failure, whether the network or the reply parsing failed.
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

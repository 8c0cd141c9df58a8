/*
 * Fetches the news alerts when the screen is created and lists them through NewsAlertAdapter.
 * onCreate sets up the RecyclerView, reads the stored token and calls alertnew. alertnew shows a
 * blocking dialog, enqueues the request and, when a body with an alert list arrives, refills the
 * shared arrayList and attaches a new adapter. Unlike the confirm-order screen, nothing reloads on
 * resume, so the list shows what the server returned when the screen opened.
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

import com.quavalor.prompt.Adapter.NewsAlertAdapter;
import com.quavalor.prompt.Model.Responce_alert_news;
import com.quavalor.prompt.Model.model_alert_news;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the news alerts; NewsAlertAdapter opens the details of a row.
 */
public class NewsAlertActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    /**
     * Named after the shared order-list layout this screen reuses, which is why it holds alerts
     * under an order-list id.
     */
    RecyclerView return_confirm_recycle;
    TextView tvTitle;
    ArrayList<model_alert_news> arrayList = new ArrayList<>();
    NewsAlertAdapter newsAlertAdapter;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the order lists, so the RecyclerView is found under
        // return_confirm_recycle.
        setContentView(R.layout.activity_copy_order_list);
        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("News");
        ivback.setOnClickListener(view -> onBackPressed());

        return_confirm_recycle = findViewById(R.id.return_confirm_recycle);
        return_confirm_recycle.setHasFixedSize(false);
        return_confirm_recycle.setLayoutManager(new LinearLayoutManager(this));
        token = Prefs.getPrefString(context, "Token", "");
        // Called once, at the end of onCreate after the RecyclerView has its layout manager, so
        // the adapter can be attached as soon as the answer arrives.
        alertnew(token);
    }

    private void alertnew(String token) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_alert_news> call = retrofitInterface.alertnew(token);
        call.enqueue(new Callback<Responce_alert_news>() {
            @Override
            public void onResponse(Call<Responce_alert_news> call, Response<Responce_alert_news> response) {
                // With no body or no alert list, the dialog closes and the list stays empty with
                // no message.
                if (response.body() != null && response.body().getAlertnew() != null) {
                    arrayList.clear();
                    arrayList.addAll(response.body().getAlertnew());
                    // A new adapter on each load, wrapping the same arrayList object.
                    newsAlertAdapter = new NewsAlertAdapter(context, arrayList);
                    return_confirm_recycle.setAdapter(newsAlertAdapter);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_alert_news> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Reads the NEWS_ID extra and requests that alert's details with the stored token, then puts the
 * title and description into their views. The request is made once from onCreate. A blocking
 * dialog covers it and is closed in both callbacks.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavalor.prompt.Model.Responce_alert_news;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Constance;
import com.quavalor.prompt.Utlity.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the title and text of the news alert given by the NEWS_ID extra.
 */
public class NewsDetailsActivity extends AppCompatActivity {
    Context context;
    ImageView ivback;
    TextView tvTitle, news_title, news_description;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        context = this;
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("News Details");
        ivback.setOnClickListener(view -> onBackPressed());
        news_title = findViewById(R.id.news_title);
        news_description = findViewById(R.id.news_description);
        token = Prefs.getPrefString(context, Constance.Token, "");
        // The extra is passed through unchecked. If the starting intent has no NEWS_ID,
        // getStringExtra returns null, and that null goes into the request.
        alertnewdetail(token, getIntent().getStringExtra(Constance.NEWS_ID));
    }

    private void alertnewdetail(String token, String alertid) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        // The token and the alert id are both sent with this request.
        Call<Responce_alert_news> call = retrofitInterface.alertnewdetail(token, alertid);
        call.enqueue(new Callback<Responce_alert_news>() {
            @Override
            public void onResponse(Call<Responce_alert_news> call, Response<Responce_alert_news> response) {
                // Without a body or a detail object, the two views keep their layout text and no
                // message shows. Only a transport failure shows the toast.
                if (response.body() != null && response.body().getAlertnewdetail() != null) {
                    news_title.setText(response.body().getAlertnewdetail().getTitle());
                    news_description.setText(response.body().getAlertnewdetail().getDescription());
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_alert_news> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Fetches the list of return reasons and shows them in a RecyclerView through
 * ReturnOrderReasonAdapter. onCreate sets up the title bar and the list and calls returnreasonlist
 * once; that request sends no token. A non-empty reply replaces arrayList and binds a new adapter,
 * while an empty or missing list leaves the screen blank.
 */
package com.quavalor.prompt.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Adapter.ReturnOrderReasonAdapter;
import com.quavalor.prompt.Model.Responce_return_order_reason;
import com.quavalor.prompt.Model.model_return_order_reason;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnOrderReasonActivity extends AppCompatActivity {
Context context;
    ImageView ivback;
    TextView tvTitle;
    RecyclerView reason_recycle;
ReturnOrderReasonAdapter returnOrderReasonAdapter;
/**
 * Filled only from the server reply and then passed to the adapter.
 */
ArrayList<model_return_order_reason> arrayList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_reason);
        context=this;
        ivback=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText("Return Order Reason");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reason_recycle=findViewById(R.id.reason_recycle);
        reason_recycle.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        reason_recycle.setLayoutManager(linearLayoutManager);
        // Called only here, so the reasons are not refetched when the screen resumes.
        returnreasonlist();
    }

    /**
     * Blocks with a non-cancelable dialog until the reply or failure callback closes it.
     */
    private void returnreasonlist() {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_return_order_reason> call=retrofitInterface.returnreason();
        call.enqueue(new Callback<Responce_return_order_reason>() {
            @Override
            public void onResponse(Call<Responce_return_order_reason> call, Response<Responce_return_order_reason> response) {
                if (response.body() !=null){
                    // Needs a non-null, non-empty reason list before anything is bound.
                    if (response.body().getReason()!=null && response.body().getReason().size()>0){
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getReason());
                        returnOrderReasonAdapter = new ReturnOrderReasonAdapter(context,arrayList);
                        reason_recycle.setAdapter(returnOrderReasonAdapter);
                    }

                }
                // Closes the dialog when the body or the list is missing; dismissing an already
                // closed dialog does nothing.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_return_order_reason> call, Throwable t) {
                // On failure the list stays empty and only a connectivity toast is shown.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();

            }
        });

    }
}

/*
 * Lists return orders fetched with the stored token and keeps that list current. onCreate sets up
 * the RecyclerView and loads, and onResume loads again, so coming back to this screen refetches.
 * returnconfirmorderlist replaces arrayList with the server's orders and binds a new
 * ReturnConfirmOrderAdapter to it.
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

import com.quavalor.prompt.Adapter.ReturnConfirmOrderAdapter;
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

public class ReturnConfirmorderListActivity extends AppCompatActivity {
Context context;
    ImageView ivback;
    TextView tvTitle;
    RecyclerView return_confirm_recycle;
    ReturnConfirmOrderAdapter returnConfirmOrderAdapter;
    String  token;
    /**
     * One list instance is handed to each adapter, so clearing it and notifying the adapter
     * empties the rows on screen.
     */
    ArrayList<model_order_list> arrayList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_confirmorder_list);
        context=this;
        ivback=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText("Return Order");
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return_confirm_recycle=findViewById(R.id.return_confirm_recycle);
        return_confirm_recycle.setHasFixedSize(false);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        return_confirm_recycle.setLayoutManager(linearLayoutManager);
        token= Prefs.getPrefString(context, "Token","");
        returnconfirmorderlist(token);
    }

    /**
     * The parameter hides the field; both callers pass the field itself.
     */
    private void returnconfirmorderlist(String token) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface retrofitInterface= RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<Responce_Order_list> call=retrofitInterface.confirmorderlist(token);
        call.enqueue(new Callback<Responce_Order_list>() {
            @Override
            public void onResponse(Call<Responce_Order_list> call, Response<Responce_Order_list> response) {
                if (response.body() !=null){
                    // A non-empty reply builds a new adapter every time instead of notifying the
                    // existing one.
                    if (response.body().getOrder()!=null && response.body().getOrder().size()>0){
                        dialog.dismiss();
                        arrayList.clear();
                        arrayList.addAll(response.body().getOrder());
                        returnConfirmOrderAdapter = new ReturnConfirmOrderAdapter(context,arrayList);
                        return_confirm_recycle.setAdapter(returnConfirmOrderAdapter);
                    } else if (returnConfirmOrderAdapter != null) {
                        // An empty or missing order list clears the rows of an earlier load, such
                        // as orders returned since.
                        arrayList.clear();
                        returnConfirmOrderAdapter.notifyDataSetChanged();
                    }
                }
                // Closes the dialog for the null-body and empty branches too; a second dismiss is
                // harmless.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_Order_list> call, Throwable t) {
                // On failure the rows from the last successful load stay visible.
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, such as after a screen opened from
        // this list closes.
        returnconfirmorderlist(token);
    }
}

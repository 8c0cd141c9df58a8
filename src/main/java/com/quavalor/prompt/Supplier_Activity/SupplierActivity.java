/*
 * Lists the suppliers returned for the stored userid and links to the add and search screens.
 * getsupplier calls the getsupplier endpoint with that userid as employee and an empty name, then
 * installs a new SupplierAdapter over arrayList. It runs from both onCreate and onResume, so
 * coming back from AddSuplierActivity or SearchActivity fetches the list again.
 */
package com.quavalor.prompt.Supplier_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavalor.prompt.Activity.AddSuplierActivity;
import com.quavalor.prompt.Adapter.SupplierAdapter;
import com.quavalor.prompt.Model.Responce_add_supiler;
import com.quavalor.prompt.Model.model_supplier;
import com.quavalor.prompt.R;
import com.quavalor.prompt.Retrofit.RetrofitClient;
import com.quavalor.prompt.Retrofit.RetrofitInterface;
import com.quavalor.prompt.Utlity.Prefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierActivity extends AppCompatActivity {

    Context context;
    ImageView ivback;
    String agentid;
    TextView tvTitle;
    ImageView ivaddsuplier,ivsearch;
    RecyclerView rv_list;
    ArrayList<model_supplier> arrayList = new ArrayList<>();
    SupplierAdapter supplierAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);
        context = SupplierActivity.this;
        // This is read once; if no userid is saved, an empty string is sent as employee.
        agentid = Prefs.getPrefString(context, "userid", "");
        ivaddsuplier=findViewById(R.id.ivaddsuplier);
        ivaddsuplier.setVisibility(View.VISIBLE);
        ivback = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivsearch = findViewById(R.id.ivsearch);
        ivsearch.setVisibility(View.VISIBLE);
        tvTitle.setText("Suppiler");

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivaddsuplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddSuplierActivity.class);
                startActivity(intent);
            }
        });
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
            }
        });

        rv_list = findViewById(R.id.rv_list);
        // With setHasFixedSize(false), item changes may resize the RecyclerView itself.
        rv_list.setHasFixedSize(false);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager);

        // onResume always follows onCreate on first start, so the first display fires two requests
        // and shows two loading dialogs.
        getsupplier();
    }

    private void getsupplier() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();
        RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);
        // An empty name is passed so the request is not narrowed by name, whereas the search
        // screen sends the typed text.
        Call<Responce_add_supiler> call = api.getsupplier(agentid,"");
        call.enqueue(new Callback<Responce_add_supiler>() {
            @Override
            public void onResponse(Call<Responce_add_supiler> call, Response<Responce_add_supiler> response) {
                Log.e("DDDD", ">>>>" + response.message());
                if (response.body() != null) {
                    // The rows change only when the body and its result are both non-null, so an
                    // HTTP error leaves the old rows in place.
                    if (response.body().getResult() != null) {
                            dialog.dismiss();
                            arrayList.clear();
                            arrayList.addAll(response.body().getMysupplier());
                            // No adapter is attached until the first successful response, so the
                            // list stays blank before then.
                            supplierAdapter = new SupplierAdapter(context, arrayList);
                            rv_list.setAdapter(supplierAdapter);
                            supplierAdapter.notifyDataSetChanged();
                    }
                }
                // This closes the dialog on every response, including those the checks above skip.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<Responce_add_supiler> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time this screen returns to the foreground, so changes
        // made on other screens appear without a manual refresh.
        getsupplier();
    }
}
